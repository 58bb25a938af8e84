/*
 * Lets top-soil blocks finish themselves and lets spreadable blocks spread across a sparse grid of
 * each cube. Every second column in X and Z is visited, giving 8 × 8 columns, and all 16 heights
 * of each. That makes 1024 positions per cube.
 */
package org.evralor.terraria.world.passes;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.blocks.ISpreadableBlock;
import org.evralor.terraria.api.blocks.ITopSoilBlock;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPass;
import org.evralor.terraria.world.api.passes.PassData;

@GenPass(name = "top_soils", priority = 0F)
public class PopulateTopSolids
		extends CubeGenPass
{
	@Override
	public void populate(PassData data)
	{
		// Steps of 2 in X and Z sample a quarter of the columns, which bounds the work per cube.
		for(int x = 0; x < 16; x += 2)
		{
			int xf = data.cube.getX() * 16 + x;
			for(int z = 0; z < 16; z += 2)
			{
				int zf = data.cube.getZ() * 16 + z;
				for(int y = 0; y < 16; ++y)
				{
					int yf = data.cube.getY() * 16 + y;
					BlockPos pos = new BlockPos(xf, yf, zf);
					IBlockState state = data.world.func_180495_p(pos);
					// Top-soil blocks receive the cube and their own position to populate
					// themselves.
					if(state.func_177230_c() instanceof ITopSoilBlock)
						((ITopSoilBlock) state.func_177230_c()).populateTopSoil(data.cube, pos);
					// Spreading is attempted at every visited position, whatever block is there,
					// with a limit argument of 1024.
					ISpreadableBlock.spread(data.world, pos, 1024);
				}
			}
		}
	}
}
