package org.evralor.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that keeps a neighbour from being mined (a chest protects the block under it).
 */
public interface IHarvestPrevention
{
	/**
	 * @param towards the side of this block the neighbour lies on.
	 */
	boolean preventsBlockFromHarvest(World world, BlockPos pos, IBlockState state, EnumFacing towards);

	static boolean canBeHarvested(World world, BlockPos pos)
	{
		// Checks all six sides; a single refusing neighbour is enough to block mining.
		for(EnumFacing f : EnumFacing.values())
		{
			BlockPos n = pos.func_177972_a(f);
			IBlockState state = world.func_180495_p(n);
			// Asks the neighbour about its side that faces back here. A chest above is asked with
			// DOWN.
			if(state.func_177230_c() instanceof IHarvestPrevention && ((IHarvestPrevention) state.func_177230_c()).preventsBlockFromHarvest(world, n, state, f.func_176734_d()))
				return false;
		}
		return true;
	}
}
