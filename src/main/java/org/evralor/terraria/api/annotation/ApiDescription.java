package org.evralor.terraria.api.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * A note on how an API member is meant to be used.
 */
@Documented
@Retention(RetentionPolicy.CLASS)
public @interface ApiDescription
{
	/**
	 * One note per entry. It is kept in class files but cannot be read through reflection at
	 * runtime.
	 */
	String[] value();
}
