package org.evralor.terraria.api.blocks;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block whose drops depend on the player who breaks it.
 */
public interface IExtendedDropsBlock
{
	/**
	 * By default the block's usual drops.
	 */
	default void getDrops(NonNullList<ItemStack> drops, World world, BlockPos pos, IBlockState state, EntityPlayer player, int fortune)
	{
		((Block) this).getDrops(drops, world, pos, state, fortune);
	}

	/**
	 * Collects what the block at the position drops when the player breaks it.
	 */
	static void captureDrops(NonNullList<ItemStack> drops, World world, BlockPos pos, IBlockState state, EntityPlayer player, int fortune)
	{
		// Dispatches on the block, so callers need not check the interface themselves.
		Block block = state.func_177230_c();
		// Other blocks get their usual drops and the player is ignored. Implementers must be
		// Blocks, since the default getDrops casts this to Block.
		if(block instanceof IExtendedDropsBlock)
			((IExtendedDropsBlock) block).getDrops(drops, world, pos, state, player, fortune);
		else
			block.getDrops(drops, world, pos, state, fortune);
	}
}
