package org.evralor.terraria.api.client.fx;

import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.api.client.fx.defs.DustParticleConfig;

/**
 * Makes the mod's particles; the returned config is tuned further and then spawned.
 */
public class FXDispatcher
{
	/**
	 * One shared instance, since the dispatcher keeps no state of its own.
	 */
	public static final FXDispatcher INSTANCE = new FXDispatcher();

	/**
	 * A dust particle of the numbered dust sprite at the position.
	 */
	public DustParticleConfig createDust(World world, Vec3d pos, int dust)
	{
		// Nothing is spawned yet; setIdx takes the sprite's number, setIdxS its name.
		return new DustParticleConfig(world).setPosition(pos).setIdx(dust);
	}

	/**
	 * A dust particle of the named dust sprite at the position.
	 */
	public DustParticleConfig createDust(World world, Vec3d pos, String dust)
	{
		return new DustParticleConfig(world).setPosition(pos).setIdxS(dust);
	}
}
