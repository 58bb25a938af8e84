// Stand-in for the library class com.zeitheron.hammercore.client.particle.api.SimpleParticle (only what the mod uses).
package com.zeitheron.hammercore.client.particle.api;

import net.minecraft.client.particle.Particle;
import net.minecraft.world.World;

/** A particle that draws itself through doRenderParticle. */
public class SimpleParticle
		extends Particle
{
	public SimpleParticle(World world, double x, double y, double z)
	{
		super(world, x, y, z);
	}

	public SimpleParticle(World world, double x, double y, double z, double motionX, double motionY, double motionZ)
	{
		super(world, x, y, z, motionX, motionY, motionZ);
	}

	public void doRenderParticle(double x, double y, double z, float partialTicks, float rotationX, float rotationZ, float rotationYZ, float rotationXY, float rotationXZ)
	{
	}

	/** Hands the particle to the client's particle manager. */
	public void spawn()
	{
		net.minecraft.client.Minecraft.func_71410_x().field_71452_i.func_78873_a(this);
	}
}
