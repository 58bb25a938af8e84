package org.evralor.terraria.world.api;

import net.minecraft.util.math.BlockPos;

public class Pos
{
	/**
	 * The block containing the point (coordinates rounded down).
	 */
	public static BlockPos of(double x, double y, double z)
	{
		// Rounds down, not toward zero: -0.5 lands in block -1, where a cast would give 0.
		return new BlockPos(Math.floor(x), Math.floor(y), Math.floor(z));
	}
}
