package org.evralor.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block whose shape a hammer changes (platforms into stairs).
 */
public interface IHammerableBlock
{
	/**
	 * @return whether the hammer changed the block.
	 */
	boolean onHammeredBy(World world, BlockPos pos, IBlockState state, EntityLivingBase actor);
}
