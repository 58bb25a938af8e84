/*
 * Marks a pass class with its registry name and a priority defaulting to 0, readable at runtime.
 */
package org.evralor.terraria.world.api.passes;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface GenPass
{
	String name();
	
	float priority() default 0;
}
