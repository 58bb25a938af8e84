package org.evralor.terraria.api.blocks;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that gets random ticks from the mod's cube data.
 */
public interface ICubeRandomTickable
{
	void randomCubeTick(World world, BlockPos pos, IBlockState state, Random rand);
}
