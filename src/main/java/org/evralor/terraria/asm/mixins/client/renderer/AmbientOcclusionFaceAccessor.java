/*
 * Exposes the ambient occlusion face's int brightness array and float color multiplier array so
 * other mixins can read and change them in place.
 */
package org.evralor.terraria.asm.mixins.client.renderer;

import net.minecraft.client.renderer.BlockModelRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.gen.Accessor;

@Mixin(BlockModelRenderer.AmbientOcclusionFace.class)
public interface AmbientOcclusionFaceAccessor
{
	@Accessor
	int[] getVertexBrightness();
	
	@Accessor
	float[] getVertexColorMultiplier();
}
