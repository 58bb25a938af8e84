package org.evralor.terraria.api.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A block that darts, arrows and flowing fluids break (plants, pots, hives ...).
 */
public interface IDartHarvestable
{
	default boolean canHarvestWithDart(World world, BlockPos pos, IBlockState state)
	{
		// Every implementing block can be harvested unless it overrides this.
		return true;
	}

	/**
	 * Breaks the block with its drops.
	 */
	default void harvestWithDart(World world, BlockPos pos, IBlockState state, @Nullable Entity harvester)
	{
		// The harvester may be null, for example when a fluid breaks the block; the default
		// ignores it.
		world.func_175655_b(pos, true);
	}

	/**
	 * Whether a dart flies on through this block once harvested.
	 */
	default boolean canDartContinueTravelling(World world, BlockPos pos)
	{
		// By default the dart is not stopped by the harvested block.
		return true;
	}
}
