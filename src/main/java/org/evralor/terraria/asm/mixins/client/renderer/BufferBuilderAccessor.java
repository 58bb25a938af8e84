/*
 * Gives read access to the buffer builder's drawing flag through a generated getter.
 */
package org.evralor.terraria.asm.mixins.client.renderer;

import net.minecraft.client.renderer.BufferBuilder;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BufferBuilder.class)
public interface BufferBuilderAccessor
{
	@Accessor
	boolean isIsDrawing();
}
