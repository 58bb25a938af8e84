package org.evralor.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that wires connect to (switches, plates, lamps ...).
 */
public interface IWireInteractionBlock
{
	/**
	 * The position that stands for this block when wires act on it.
	 */
	default BlockPos handleActivationBlockPos(World world, BlockPos pos, IBlockState state)
	{
		// By default the block itself; a multiblock can point wires at one shared part instead.
		return pos;
	}
}
