// Stand-in for the library class com.zeitheron.hammercore.annotations.WIP (only what the mod uses).
package com.zeitheron.hammercore.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.FIELD})
public @interface WIP
{
}
