/*
 * Builds jungle tall grass with a box that follows the state's random offset, and it accepts only
 * jungle grass as soil.
 */
package org.evralor.terraria.common.content.blocks.plants;

import com.zeitheron.hammercore.api.INoItemBlock;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.evralor.terraria.init.BlocksTC;

/**
 * Tall grass growing on jungle grass.
 */
public class BlockJungleGrassPlant
		extends BlockAbstractGrass
		implements INoItemBlock
{
	final AxisAlignedBB aabb = new AxisAlignedBB(.25, 0, .25, .75, .75, .75);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The offset keeps the hit box on the tuft as it is drawn at this position.
		return aabb.func_191194_a(state.func_191059_e(source, pos));
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() == BlocksTC.GRASS_JUNGLE;
	}
}
