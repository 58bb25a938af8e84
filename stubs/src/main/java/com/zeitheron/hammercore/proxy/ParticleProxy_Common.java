// Stand-in for the library class com.zeitheron.hammercore.proxy particle proxy of the server side (only what the mod uses).
package com.zeitheron.hammercore.proxy;

import com.zeitheron.hammercore.net.internal.thunder.Thunder;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class ParticleProxy_Common
{
	/** Spawns a lightning arc between two points; the server side shows nothing. */
	public void spawnSimpleThunder(World world, Vec3d start, Vec3d end, long seed, int age, float fractMod, Thunder.Layer core, Thunder.Layer second)
	{
	}
}
