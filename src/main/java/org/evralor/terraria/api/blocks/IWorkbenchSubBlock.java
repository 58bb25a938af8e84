package org.evralor.terraria.api.blocks;

import com.zeitheron.hammercore.tile.TileSyncableTickable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.tiles.furniture.TileWorkbench;

/**
 * A small block that can stand on a workbench (a bowl, a bottle, a candle).
 */
public interface IWorkbenchSubBlock
{
	static boolean isSub(IBlockState state)
	{
		// A null state counts as no sub-block.
		return state != null && state.func_177230_c() instanceof IWorkbenchSubBlock;
	}

	/**
	 * What clicking the block on the workbench does.
	 */
	default WorkbenchUseAction getSubClickAction(World world, EntityPlayer player, BlockPos pos, IBlockState subState, TileWorkbench workbench)
	{
		// By default a click pops the block off the workbench.
		return WorkbenchUseAction.POP_BLOCK;
	}

	default void onTickOnWorkbench(IBlockState state, TileSyncableTickable tile)
	{
	}

	enum WorkbenchUseAction
	{
		DO_NOTHING,
		SWING_ARM,
		POP_BLOCK;
	}
}
