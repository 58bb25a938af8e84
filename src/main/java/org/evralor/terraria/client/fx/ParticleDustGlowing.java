/*
 * Dust drawn at emission 1, unshaded, with lightStrength 1. The overrides only narrow the return
 * type so chained setters keep this class.
 */
package org.evralor.terraria.client.fx;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

/**
 * Dust drawn fully lit that lights its surroundings.
 */
public class ParticleDustGlowing
		extends ParticleDust
{
	public ParticleDustGlowing(World world, Vec3d pos, int idx)
	{
		super(world, pos, idx);
		this.emission = 1F;
		this.lightStrength = 1F;
		this.shaded = false;
	}
	
	@Override
	public ParticleDustGlowing setScale(float scale)
	{
		super.setScale(scale);
		return this;
	}
	
	@Override
	public ParticleDustGlowing setAgeMax(int maxAge)
	{
		super.setAgeMax(maxAge);
		return this;
	}
}
