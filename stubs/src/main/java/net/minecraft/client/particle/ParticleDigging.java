// Stand-in for Minecraft 1.12.2's net.minecraft.client.particle.ParticleDigging (host class; only what the mod calls).
package net.minecraft.client.particle;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Unlike Minecraft's, it sets no block gravity, so nothing pulls it down.
 */
public class ParticleDigging extends Particle
{
	private final IBlockState field_174847_a;
	private BlockPos field_181019_az;

	protected ParticleDigging(World world, double x, double y, double z, double motionX, double motionY, double motionZ, IBlockState state)
	{
		super(world, x, y, z, motionX, motionY, motionZ);
		field_174847_a = state;
	}

	public ParticleDigging func_174846_a(BlockPos pos)
	{
		field_181019_az = pos;
		return this;
	}
}
