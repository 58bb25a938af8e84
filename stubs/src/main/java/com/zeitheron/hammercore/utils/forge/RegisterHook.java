// Stand-in for the library class com.zeitheron.hammercore.utils.forge.RegisterHook (only what the mod uses).
package com.zeitheron.hammercore.utils.forge;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.METHOD})
public @interface RegisterHook
{
}
