/*
 * Walks the cube around an origin and sends each position whose distance is below the sphere
 * radius to one of two callbacks. Positions that are also below the hollow radius go to clear, and
 * all the others go to place. The three-argument constructor sets the hollow radius to −1, so no
 * distance is below it, and clear is never called.
 */
package org.evralor.terraria.world.util;

import java.util.function.Consumer;

import net.minecraft.util.math.BlockPos;

public class SphereGenerator
{
	private final double sphereRadius, hollowRadius;
	private final Consumer<BlockPos.MutableBlockPos> place, clear;
	private final BlockPos origin;

	public SphereGenerator(BlockPos origin, double sphereRadius, double hollowRadius, Consumer<BlockPos.MutableBlockPos> place, Consumer<BlockPos.MutableBlockPos> clear)
	{
		this.sphereRadius = sphereRadius;
		this.hollowRadius = hollowRadius;
		this.place = place;
		this.clear = clear;
		this.origin = origin.func_185334_h();
	}

	public SphereGenerator(BlockPos origin, double sphereRadius, Consumer<BlockPos.MutableBlockPos> place, Consumer<BlockPos.MutableBlockPos> clear)
	{
		this(origin, sphereRadius, -1, place, clear);
	}

	public void generate()
	{
		int blockRad = (int) Math.ceil(sphereRadius);
		// The cube spans ±ceil(radius) on each axis, so a radius of 2.5 checks 7×7×7 = 343
		// positions.
		for(BlockPos.MutableBlockPos pos : BlockPos.func_177975_b(
				origin.func_177982_a(-blockRad, -blockRad, -blockRad),
				origin.func_177982_a(blockRad, blockRad, blockRad)
		))
		{
			double dst = Math.sqrt(origin.func_177951_i(pos));

			// Both comparisons are strict, so a radius of exactly 2 leaves out (2,0,0), and a
			// position exactly on the hollow radius is placed, not cleared.
			if(dst < sphereRadius)
				(dst < hollowRadius ? clear : place).accept(pos);
		}
	}

	public static void generate(BlockPos origin, double sphereRadius, double hollowRadius, Consumer<BlockPos.MutableBlockPos> place, Consumer<BlockPos.MutableBlockPos> clear)
	{
		new SphereGenerator(origin, sphereRadius, hollowRadius, place, clear).generate();
	}

	public static void generate(BlockPos origin, double sphereRadius, Consumer<BlockPos.MutableBlockPos> place)
	{
		// The clear callback here does nothing, and since the hollow radius is −1 it is never
		// reached anyway.
		new SphereGenerator(origin, sphereRadius, place, i ->
		{
		}).generate();
	}
}
