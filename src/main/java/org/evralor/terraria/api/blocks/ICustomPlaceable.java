package org.evralor.terraria.api.blocks;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block (often of several parts) that places itself when a structure puts it into the world.
 */
public interface ICustomPlaceable
{
	/**
	 * @return whether the block was placed.
	 */
	boolean place(World world, BlockPos pos, EnumFacing facing);
}
