package org.evralor.terraria.api.blocks;

import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import net.minecraft.util.math.BlockPos;

/**
 * A surface block that decorates itself (grass, plants) when its cube is populated.
 */
public interface ITopSoilBlock
{
	void populateTopSoil(ICube cube, BlockPos pos);
}
