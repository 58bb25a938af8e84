package org.evralor.terraria.api.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that drops its items when a player places another block over it.
 */
public interface IReplaceDroppable
{
	/**
	 * tile may be null.
	 */
	boolean dropItemsOnReplacement(World world, BlockPos pos, IBlockState state, EntityPlayer player, @Nullable TileEntity tile);
}
