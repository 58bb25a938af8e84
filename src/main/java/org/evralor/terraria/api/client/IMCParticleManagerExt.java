/*
 * Client particle manager extension that spawns block-hit particles on one face of a block state
 * at a position.
 */
package org.evralor.terraria.api.client;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public interface IMCParticleManagerExt
{
	void addBlockHitEffects(IBlockState state, BlockPos pos, EnumFacing side);
}
