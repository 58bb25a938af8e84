package org.evralor.terraria.api.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * A block whose model is coloured per tint index.
 */
public interface ITintedBlock
{
	/**
	 * world and pos may be null; the colour then has to come from the state alone.
	 */
	int getColor(IBlockState state, @Nullable IBlockAccess world, @Nullable BlockPos pos, int tintIndex);
}
