/*
 * Exposes Entity's setSize through a generated invoker, so other code can cast an Entity to this
 * interface and call it.
 */
package org.evralor.terraria.asm.mixins;

import net.minecraft.entity.Entity;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(Entity.class)
public interface EntityAccessor
{
	@Invoker
	void callSetSize(float width, float height);
}
