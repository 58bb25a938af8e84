/*
 * Decides whether lava may destroy a position. A tile entity there is checked first, and the block
 * itself is asked only when no tile entity exists.
 */
package org.evralor.terraria.api.blocks.fluids;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface ILavaImmune
{
	default boolean isImmuneToLava(World world, BlockPos pos)
	{
		return true;
	}
	
	static boolean isImmuneToLavaDestruction(World world, BlockPos pos)
	{
		TileEntity tile;
		if((tile = world.func_175625_s(pos)) != null)
		{
			if(tile instanceof ILavaImmune)
				return ((ILavaImmune) tile).isImmuneToLava(world, pos);
			// Any tile entity that does not implement this interface counts as immune.
			return true;
		}
		
		IBlockState state = world.func_180495_p(pos);
		return state.func_177230_c() instanceof ILavaImmune && ((ILavaImmune) state.func_177230_c()).isImmuneToLava(world, pos);
	}
}
