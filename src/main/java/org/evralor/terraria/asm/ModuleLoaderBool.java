package org.evralor.terraria.asm;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ModuleLoaderBool
{
	/**
	 * An optional value specifying a specific property to be used for module loading.
	 */
	String value() default "";
	
	/**
	 * "pkg.Cls.method" naming a static boolean method; the module is built only when it returns
	 * true.
	 */
	String condition();
}
