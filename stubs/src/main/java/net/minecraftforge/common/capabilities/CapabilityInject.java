// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.CapabilityInject (host class; only what the mod calls).
package net.minecraftforge.common.capabilities;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD})
public @interface CapabilityInject
{
	Class<?> value();
}
