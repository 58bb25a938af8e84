/*
 * Applies the same emission handling as VertexLighterFlatMixin to the smooth ambient-occlusion
 * lighter. The cast to IHasEmission works because VertexLighterSmoothAo extends VertexLighterFlat,
 * which gains the interface and its stored field. The level set through LightUtilMixin therefore
 * also reaches this lighter.
 */
package org.evralor.terraria.asm.mixins.client.renderer.model.forge;

import com.zeitheron.hammercore.utils.math.MathHelper;

import net.minecraftforge.client.model.pipeline.VertexLighterSmoothAo;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.api.client.render.model.IHasEmission;

@Mixin(value = VertexLighterSmoothAo.class, remap = false)
public class VertexLighterSmoothAoMixin
{
	@Inject(method = "updateLightmap", at = @At("HEAD"), cancellable = true)
	private void TerrariaCraft_updateLightmap_Emission(float[] normal, float[] lightmap, float x, float y, float z, CallbackInfo ci)
	{
		// Fully emissive quads skip regular lighting and use a fixed full-bright lightmap value
		if(((IHasEmission) (Object) this).isEmissive() >= 1f)
		{
			lightmap[0] = 0.0073243305F;
			lightmap[1] = 0.0073243305F;
			ci.cancel();
		}
	}
	
	@Inject(method = "updateLightmap", at = @At("TAIL"))
	private void TerrariaCraft_updateLightmap_EmissionPost(float[] normal, float[] lightmap, float x, float y, float z, CallbackInfo ci)
	{
		float emission;
		// Runs only when the HEAD hook did not cancel. For example, an emission of 0.25 passes
		// 0.25 to interpolate for each channel, between the computed lightmap value and the fixed
		// one.
		if((emission = ((IHasEmission) (Object) this).isEmissive()) > 0f)
		{
			lightmap[0] = MathHelper.interpolate(lightmap[0], 0.0073243305F, emission);
			lightmap[1] = MathHelper.interpolate(lightmap[1], 0.0073243305F, emission);
		}
	}
}
