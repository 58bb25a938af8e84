/*
 * Adds an emission level to BlockPartFace and exposes it through IHasEmission, which gives the
 * deserializer a place to store the value and the face bakery a place to read it.
 */
package org.evralor.terraria.asm.mixins.client.renderer.model;

import net.minecraft.client.renderer.block.model.BlockPartFace;

import org.spongepowered.asm.mixin.Implements;
import org.spongepowered.asm.mixin.Interface;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.evralor.terraria.api.client.render.model.IHasEmission;

@Mixin(BlockPartFace.class)
@Implements(@Interface(iface = IHasEmission.class, prefix = "bqe$"))
public class BlockPartFaceMixin
{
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
