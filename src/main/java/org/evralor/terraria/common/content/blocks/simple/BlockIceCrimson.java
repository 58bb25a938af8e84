/*
 * Ice that ticks randomly and, after the normal ice tick, spreads the biome curse from its
 * position through WorldBiomeType.
 */
package org.evralor.terraria.common.content.blocks.simple;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.world.WorldBiomeType;

/**
 * Evil-biome ice: it spreads its curse on random ticks.
 */
public class BlockIceCrimson
		extends BlockIce
{
	public BlockIceCrimson()
	{
		// Without random ticks updateTick never runs and no curse spreads.
		func_149675_a(true);
	}
	
	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		super.func_180650_b(worldIn, pos, state, rand);
		WorldBiomeType.createCurseFrom(worldIn, pos);
	}
}
