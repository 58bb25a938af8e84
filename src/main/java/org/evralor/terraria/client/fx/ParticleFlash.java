package org.evralor.terraria.client.fx;

import net.minecraft.util.math.Vec3d;
import net.minecraft.util.math.Vec3i;
import net.minecraft.world.World;

/**
 * A short glint of one color (channels 0-255) that drifts upward, fully lit and lighting its
 * surroundings in its color.
 */
public class ParticleFlash
		extends ParticleDust
{
	public ParticleFlash(World world, Vec3d pos, int rgb)
	{
		// Red comes from bits 16-23, green from 8-15 and blue from 0-7; 0xFF8000 gives 255, 128,
		// 0.
		this(world, pos, new Vec3i(rgb >> 16 & 0xFF, rgb >> 8 & 0xFF, rgb & 0xFF));
	}
	
	public ParticleFlash(World world, Vec3d pos, Vec3i color)
	{
		super(world, pos, "flash");
		this.field_70552_h = color.func_177958_n() / 255F;
		this.field_70553_i = color.func_177956_o() / 255F;
		this.field_70551_j = color.func_177952_p() / 255F;
		// The light takes the particle's color. Strength 0.5 gives a light radius of 2.
		this.lightColor = new Vec3d(field_70552_h, field_70553_i, field_70551_j);
		this.lightStrength = 0.5F;
		this.emission = 1F;
		this.shaded = false;
		// One frame, so the whole texture shows for the whole life.
		setFrameCount(1, 1);
		setVel(0, 0.01, 0);
	}
	
	@Override
	public ParticleFlash setAgeMax(int maxAge)
	{
		super.setAgeMax(maxAge);
		return this;
	}
}
