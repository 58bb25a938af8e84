/*
 * Adds an emission level to each BakedQuad and exposes it through IHasEmission, so the lighting
 * code can read how strongly a quad glows.
 */
package org.evralor.terraria.asm.mixins.client.renderer.model;

import net.minecraft.client.renderer.block.model.BakedQuad;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.evralor.terraria.api.client.render.model.IHasEmission;

@Mixin(BakedQuad.class)
@Implements(@Interface(iface = IHasEmission.class, prefix = "bqe$"))
public class BakedQuadMixin
{
	/**
	 * Quads that never get a value keep the float default of 0, and the lighters leave those
	 * untouched.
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
}
