/*
 * Lets code build new MapColor instances through its constructor and overwrite the color value of
 * an existing one; the static body only throws if the invoker is not applied, since the mixin
 * replaces it.
 */
package org.evralor.terraria.asm.mixins;

import net.minecraft.block.material.MapColor;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Mutable;
import org.spongepowered.asm.mixin.gen.Accessor;
import org.spongepowered.asm.mixin.gen.Invoker;

@Mixin(MapColor.class)
public interface MapColorAccessor
{
	@Invoker("<init>")
	static MapColor createMapColor(int index, int color)
	{
		throw new UnsupportedOperationException();
	}

	@Mutable
	@Accessor
	void setColorValue(int colorValue);
}
