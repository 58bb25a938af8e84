package org.evralor.terraria.api.blocks;

import java.util.Optional;
import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.tiles.furniture.TileClayPot;

/**
 * A plant that may grow in a clay pot; the pot keeps its state and ticks it.
 */
public interface IClayPotSubBlock
{
	static boolean isSub(IBlockState state)
	{
		// A null state counts as not a pot plant.
		return state != null && state.func_177230_c() instanceof IClayPotSubBlock;
	}

	static Optional<IClayPotSubBlock> optionally(IBlockState state)
	{
		// Empty for a null state or for a block that is not a pot plant.
		return isSub(state) ? Optional.of((IClayPotSubBlock) state.func_177230_c()) : Optional.empty();
	}

	/**
	 * @return the state after a random tick in the pot.
	 */
	default IBlockState randomTickSubState(TileClayPot clayPot, IBlockState state)
	{
		// Returns the state unchanged by default, so a plant that does not override this never
		// grows in the pot.
		return state;
	}

	/**
	 * @return the state after a scheduled tick in the pot.
	 */
	default IBlockState onClayPotTick(TileClayPot clayPot, IBlockState state)
	{
		// Unchanged by default, so scheduled ticks have no effect either.
		return state;
	}

	default void randomClayPotDisplayTick(IBlockState stateIn, World worldIn, BlockPos pos, Random rand, Vec3d offset)
	{
	}
}
