// Stand-in for the library class com.zeitheron.hammercore.net.MainThreaded (only what the mod uses).
package com.zeitheron.hammercore.net;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface MainThreaded
{
}
