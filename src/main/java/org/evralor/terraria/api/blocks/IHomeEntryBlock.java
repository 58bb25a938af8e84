package org.evralor.terraria.api.blocks;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A door of a house, which NPCs close behind them.
 */
public interface IHomeEntryBlock
{
	boolean isOpen(World world, BlockPos pos);

	void open(World world, BlockPos pos);

	void close(World world, BlockPos pos);
}
