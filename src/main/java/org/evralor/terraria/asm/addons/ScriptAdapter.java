/*
 * Marker annotation for types, kept at runtime so it can be read by reflection; it declares no
 * elements.
 */
package org.evralor.terraria.asm.addons;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE})
@Retention(RetentionPolicy.RUNTIME)
public @interface ScriptAdapter
{
}
