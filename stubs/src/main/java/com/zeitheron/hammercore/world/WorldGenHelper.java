// Stand-in for the library class com.zeitheron.hammercore.world.WorldGenHelper (only what the mod uses).
package com.zeitheron.hammercore.world;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class WorldGenHelper
{
	/**
	 * Makes between min and max attempts to place the state on an air block within the radius around the
	 * position (4 blocks up or down) whose block below the soil test accepts; with needSky the spot must
	 * also see the sky. Returns how many were placed.
	 */
	public static int generateFlower(IBlockState state, Random rand, World world, BlockPos pos, int radius, int min, int max, boolean needSky, Predicate<IBlockState> soil)
	{
		int attempts = min + (max > min ? rand.nextInt(max - min + 1) : 0), placed = 0;
		for(int i = 0; i < attempts; ++i)
		{
			BlockPos p = pos.func_177982_a(rand.nextInt(radius * 2 + 1) - radius, rand.nextInt(9) - 4, rand.nextInt(radius * 2 + 1) - radius);
			if(!world.func_175623_d(p) || !soil.test(world.func_180495_p(p.func_177977_b())))
				continue;
			if(needSky && !world.func_175678_i(p))
				continue;
			if(world.func_180501_a(p, state, 2))
				++placed;
		}
		return placed;
	}
}
