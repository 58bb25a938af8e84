// Stand-in for the library class com.zeitheron.hammercore.mod.ModuleLoader (only what the mod uses).
package com.zeitheron.hammercore.mod;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface ModuleLoader
{
	String requiredModid();

	String value() default "";
}
