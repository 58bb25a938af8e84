package org.evralor.terraria.world.api;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.utils.ImprovedRandom;

/**
 * A random walk of shrinking blobs that paints a block state into the world, the 3D form of the
 * classic tile runner: each step fills a diamond-shaped blob around the walker, whose size shrinks
 * with the remaining steps, then moves the walker by its speed and jitters the speed.
 */
public class TileRunner
{
	public final ImprovedRandom rand;
	public final World world;
	public final BlockPos start;
	/**
	 * Larger blobs, as for the harder world seeds.
	 */
	public boolean getGoodWorldGen;

	public TileRunner(ImprovedRandom rand, World world, BlockPos start)
	{
		this.rand = rand;
		this.world = world;
		this.start = start;
	}

	/**
	 * @param strength  the starting blob diameter
	 * @param steps     how many steps the walker takes
	 * @param state     what is painted
	 * @param type      how the painted blocks treat what they replace
	 * @param addTile   also fill air; otherwise only existing blocks are replaced
	 * @param speedX    the starting speed; 0 on an axis picks a random one
	 * @param noYChange the vertical speed keeps its start value
	 */
	public void run(double strength, double steps, IBlockState state, EnumTRType type, boolean addTile, float speedX, float speedY, float speedZ, boolean noYChange)
	{
		// Applied before the initial strength is kept, so the whole walk shrinks from the enlarged
		// size.
		if(getGoodWorldGen) strength *= 1.5D;
		double initialStrength = strength, initialSteps = steps;
		// The walker starts at the block's centre.
		double x = start.func_177958_n() + 0.5D, y = start.func_177956_o() + 0.5D, z = start.func_177952_p() + 0.5D;
		// An axis given as 0 gets a random multiple of 0.1, so a fixed speed of exactly zero
		// cannot be asked for.
		double vx = speedX != 0F ? speedX : rand.nextInt(-10, 11) * 0.1D;
		double vy = speedY != 0F ? speedY : rand.nextInt(-10, 11) * 0.1D;
		double vz = speedZ != 0F ? speedZ : rand.nextInt(-10, 11) * 0.1D;

		BlockPos.MutableBlockPos pos = new BlockPos.MutableBlockPos();
		while(strength > 0D && steps > 0D)
		{
			// Worked out before the step count drops, so the first blob has full strength. With
			// strength 8 and 10 steps the blobs are 8, 7.2, … 0.8.
			strength = initialStrength * (steps / initialSteps);
			--steps;
			// Half-width of the box searched around the walker; the diamond test below trims it.
			int r = (int) Math.ceil(strength * 0.5D);
			int cx = (int) Math.floor(x), cy = (int) Math.floor(y), cz = (int) Math.floor(z);
			for(int i = cx - r; i <= cx + r; ++i)
				for(int j = cy - r; j <= cy + r; ++j)
					for(int k = cz - r; k <= cz + r; ++k)
					{
						// Drawn again for each block, so the blob's edge is rough by up to about
						// 15%.
						double reach = strength * 0.5D * (1D + rand.nextInt(-10, 11) * 0.015D);
						// Sum of axis distances, which gives the diamond shape.
						if(Math.abs(i - x) + Math.abs(j - y) + Math.abs(k - z) >= reach) continue;
						pos.func_181079_c(i, j, k);
						if(!world.func_175667_e(pos)) continue;
						IBlockState prev = world.func_180495_p(pos);
						boolean air = prev.func_177230_c().isAir(prev, world, pos);
						if(air && !addTile) continue;
						if(!type.canReplace(prev, air)) continue;
						world.func_180501_a(pos, state, 2);
					}

			x += vx;
			y += vy;
			z += vz;
			// Speed drifts by up to 0.5 a step and is clamped to [-1, 1] on each axis.
			vx = clamp(vx + rand.nextInt(-10, 11) * 0.05D);
			// With noYChange the vertical speed keeps its start value for the whole walk.
			if(!noYChange) vy = clamp(vy + rand.nextInt(-10, 11) * 0.05D);
			vz = clamp(vz + rand.nextInt(-10, 11) * 0.05D);
		}
	}

	private static double clamp(double v)
	{
		return Math.max(-1D, Math.min(1D, v));
	}

	public enum EnumTRType
	{
		/**
		 * Soft ground: replaces everything but fluids, which are left to flow around it.
		 */
		MUD;

		public boolean canReplace(IBlockState prev, boolean air)
		{
			// Air always passes here; whether air is filled at all is decided by addTile.
			return air || !prev.func_185904_a().func_76224_d();
		}
	}
}
