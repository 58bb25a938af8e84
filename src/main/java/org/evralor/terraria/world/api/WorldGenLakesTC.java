package org.evralor.terraria.world.api;

import java.util.Random;
import java.util.function.BiPredicate;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.gen.feature.WorldGenerator;

/**
 * A pond: a lumpy basin of a few overlapping ellipsoids in a 16x8x16 box centred on the position,
 * the lower half filled with the fluid and the upper half cleared. Only blocks the replaceable
 * test accepts are changed, and the pond is skipped when its rim would leak.
 */
public class WorldGenLakesTC
		extends WorldGenerator
{
	/**
	 * Layers below LEVEL get fluid, layers from LEVEL up are cleared.
	 */
	private static final int SIZE = 16, HEIGHT = 8, LEVEL = 4;

	private final Block fluid;
	private final BiPredicate<World, BlockPos> replaceable;

	public WorldGenLakesTC(Block fluid, BiPredicate<World, BlockPos> replaceable)
	{
		this.fluid = fluid;
		this.replaceable = replaceable;
	}

	@Override
	public boolean func_180709_b(World world, Random rand, BlockPos pos)
	{
		// Corner of the box, so the given position sits at its horizontal centre and at the fluid
		// surface.
		BlockPos origin = pos.func_177982_a(-SIZE / 2, -LEVEL, -SIZE / 2);
		// Laid out by index(); each ellipsoid sets cells in it, and overlaps just merge.
		boolean[] shape = new boolean[SIZE * SIZE * HEIGHT];

		int blobs = 4 + rand.nextInt(4);
		for(int b = 0; b < blobs; ++b)
		{
			double rx = 3D + rand.nextDouble() * 3D, ry = 2D + rand.nextDouble() * 2D, rz = 3D + rand.nextDouble() * 3D;
			// The centre keeps the ellipsoid one block inside the box: with rx = 3, cx falls in
			// [4, 12), spanning [1, 15).
			double cx = rx + 1D + rand.nextDouble() * (SIZE - 2D - 2D * rx);
			double cy = ry + 1D + rand.nextDouble() * (HEIGHT - 2D - 2D * ry);
			double cz = rz + 1D + rand.nextDouble() * (SIZE - 2D - 2D * rz);
			// The outer layer of the box is never part of the pond, so every rim block lies inside
			// the array.
			for(int x = 1; x < SIZE - 1; ++x)
				for(int z = 1; z < SIZE - 1; ++z)
					for(int y = 1; y < HEIGHT - 1; ++y)
					{
						double dx = (x - cx) / rx, dy = (y - cy) / ry, dz = (z - cz) / rz;
						if(dx * dx + dy * dy + dz * dz < 1D) shape[index(x, y, z)] = true;
					}
		}

		// The rim must hold: no fluid next to the pond, and solid ground beside its lower half.
		for(int x = 0; x < SIZE; ++x)
			for(int z = 0; z < SIZE; ++z)
				for(int y = 0; y < HEIGHT; ++y)
				{
					// Only blocks outside the pond that touch it are rim.
					if(shape[index(x, y, z)] || !touchesShape(shape, x, y, z)) continue;
					BlockPos p = origin.func_177982_a(x, y, z);
					// All checks finish before any block is placed, so a rejected pond leaves the
					// world unchanged.
					if(!world.func_175667_e(p)) return false;
					IBlockState state = world.func_180495_p(p);
					if(state.func_185904_a().func_76224_d()) return false;
					// Only the lower, fluid-filled layers need solid walls and floor.
					if(y < LEVEL && !state.func_185904_a().func_76220_a()) return false;
				}

		for(int x = 0; x < SIZE; ++x)
			for(int z = 0; z < SIZE; ++z)
				for(int y = 0; y < HEIGHT; ++y)
				{
					if(!shape[index(x, y, z)]) continue;
					BlockPos p = origin.func_177982_a(x, y, z);
					// Blocks that are not air and that the test rejects are kept, so they stay
					// standing inside the pond.
					if(!world.func_175623_d(p) && !replaceable.test(world, p)) continue;
					func_175903_a(world, p, y < LEVEL ? fluid.func_176223_P() : Blocks.field_150350_a.func_176223_P());
				}
		return true;
	}

	private static int index(int x, int y, int z)
	{
		// x-major, then z, then y: (1, 2, 3) is (16 + 3) * 8 + 2 = 154.
		return (x * SIZE + z) * HEIGHT + y;
	}

	private static boolean touchesShape(boolean[] shape, int x, int y, int z)
	{
		// Each bound check comes before its neighbour read, so edge cells never index outside the
		// array.
		return x < SIZE - 1 && shape[index(x + 1, y, z)] || x > 0 && shape[index(x - 1, y, z)]
				|| z < SIZE - 1 && shape[index(x, y, z + 1)] || z > 0 && shape[index(x, y, z - 1)]
				|| y < HEIGHT - 1 && shape[index(x, y + 1, z)] || y > 0 && shape[index(x, y - 1, z)];
	}
}
