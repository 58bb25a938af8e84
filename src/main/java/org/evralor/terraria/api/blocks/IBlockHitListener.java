package org.evralor.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.WorldServer;

/**
 * Told whenever a player's tool hits the block.
 */
public interface IBlockHitListener
{
	/**
	 * Reached through the long form unless that form is overridden. It does nothing by default.
	 */
	default void onBlockHit(EntityPlayerMP playerIn, WorldServer world, BlockPos pos, IBlockState stateIn, float amount)
	{
	}

	/**
	 * @param majorHit whether this hit did damage to the block.
	 */
	default void onBlockHit(EntityPlayerMP playerIn, WorldServer world, BlockPos pos, IBlockState stateIn, float amount, RayTraceResult rtr, boolean majorHit)
	{
		// Drops the ray trace and majorHit, so a block that implements only the short form also
		// gets every minor hit.
		onBlockHit(playerIn, world, pos, stateIn, amount);
	}
}
