// Stand-in for the library class com.zeitheron.hammercore.world.gen.WorldGenMinableHC (only what the mod uses).
package com.zeitheron.hammercore.world.gen;

import java.util.Random;
import java.util.function.Predicate;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/** An ore vein: up to the given number of blocks along a random line, replacing what the filter accepts. */
public class WorldGenMinableHC
		extends WorldGenerator
{
	private final IBlockState ore;
	private final int count;
	private final Predicate<IBlockState> filter;

	public WorldGenMinableHC(IBlockState ore, int count, Predicate<IBlockState> filter)
	{
		this.ore = ore;
		this.count = count;
		this.filter = filter;
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos pos)
	{
		float angle = rand.nextFloat() * (float) Math.PI;
		double x1 = pos.func_177958_n() + 8 + Math.sin(angle) * count / 8, x2 = pos.func_177958_n() + 8 - Math.sin(angle) * count / 8;
		double z1 = pos.func_177952_p() + 8 + Math.cos(angle) * count / 8, z2 = pos.func_177952_p() + 8 - Math.cos(angle) * count / 8;
		double y1 = pos.func_177956_o() + rand.nextInt(3) - 2, y2 = pos.func_177956_o() + rand.nextInt(3) - 2;
		boolean placed = false;
		for(int i = 0; i < count; ++i)
		{
			float f = (float) i / count;
			double cx = x1 + (x2 - x1) * f, cy = y1 + (y2 - y1) * f, cz = z1 + (z2 - z1) * f;
			double r = ((Math.sin(Math.PI * f) + 1) * (rand.nextDouble() * count / 16) + 1) / 2;
			for(int x = (int) Math.floor(cx - r); x <= (int) Math.floor(cx + r); ++x)
				for(int y = (int) Math.floor(cy - r); y <= (int) Math.floor(cy + r); ++y)
					for(int z = (int) Math.floor(cz - r); z <= (int) Math.floor(cz + r); ++z)
					{
						double dx = (x + .5 - cx) / r, dy = (y + .5 - cy) / r, dz = (z + .5 - cz) / r;
						if(dx * dx + dy * dy + dz * dz >= 1)
							continue;
						BlockPos p = new BlockPos(x, y, z);
						if(filter.test(world.func_180495_p(p)))
						{
							world.func_180501_a(p, ore, 2);
							placed = true;
						}
					}
		}
		return placed;
	}
}
