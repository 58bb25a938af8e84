package org.evralor.terraria.api.blocks;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A multiblock ticked by the tile of each of its parts.
 */
public interface ITickableMultiBlock
{
	/**
	 * Called by each part's tile, so a block with several parts is ticked once per part.
	 */
	void tick(World world, BlockPos pos);
}
