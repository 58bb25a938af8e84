/*
 * Gives VertexLighterFlat a stored emission level and uses it in updateLightmap. A level of 1 or
 * more sets the lightmap to a fixed value and skips the normal calculation. A level between 0 and
 * 1 lets the normal calculation run, then blends its result toward that same value by the level.
 */
package org.evralor.terraria.asm.mixins.client.renderer.model.forge;

import com.zeitheron.hammercore.utils.math.MathHelper;

import net.minecraftforge.client.model.pipeline.VertexLighterFlat;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.evralor.terraria.api.client.render.model.IHasEmission;

@Implements(@Interface(iface = IHasEmission.class, prefix = "bqe$"))
@Mixin(value = VertexLighterFlat.class, remap = false)
public class VertexLighterFlatMixin
{
	/**
	 * Holds the emission of the quad being lit until makeEmissive is called again.
	 */
	@Unique
	private float tc$emission;
	
	public float bqe$isEmissive()
	{
		return tc$emission;
	}
	
	public void bqe$makeEmissive(float emission)
	{
		this.tc$emission = emission;
	}
	
	@Inject(method = "updateLightmap", at = @At("HEAD"), cancellable = true)
	private void TerrariaCraft_updateLightmap_EmissionPre(float[] normal, float[] lightmap, float x, float y, float z, CallbackInfo ci)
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
		// Cancelled calls never reach this TAIL hook, so the level here is below 1. For example,
		// 0.5 blends both channels by 0.5, while 0 or a negative level leaves the lightmap
		// untouched.
		if((emission = ((IHasEmission) (Object) this).isEmissive()) > 0f)
		{
			lightmap[0] = MathHelper.interpolate(lightmap[0], 0.0073243305F, emission);
			lightmap[1] = MathHelper.interpolate(lightmap[1], 0.0073243305F, emission);
		}
	}
}
