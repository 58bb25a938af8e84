package org.evralor.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A block triggered once the player has stood on it long enough (a pressure plate).
 */
public interface IPlayerTriggerableBlock
{
	/**
	 * The standing time is tracked by the caller; the block is only told once it has passed.
	 */
	void onTrigger(World world, BlockPos pos, IBlockState state, EntityPlayer player, PlayerDataTC data);
}
