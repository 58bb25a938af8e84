package org.evralor.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Furniture: small furniture (bowls, bottles, candles) may stand on top of it.
 */
public interface IFurnitureBlock
{
	default boolean canPlaceOnTop(World world, BlockPos pos, IBlockState state)
	{
		// By default small furniture may stand on top.
		return true;
	}

	/**
	 * By default other furniture may stand on top.
	 */
	default boolean canPlaceFurnitureOnTop(World world, BlockPos pos, IBlockState state)
	{
		return true;
	}

	/**
	 * Whether the block counts as a bottle for crafting (alchemy) while placed.
	 */
	default boolean doesActLikeBottle(World world, BlockPos pos, IBlockState state)
	{
		return false;
	}

	/**
	 * Whether the block at the position carries things on its top: furniture says so itself,
	 * other blocks when their top face is solid.
	 */
	static boolean isTopSolid(World world, BlockPos pos)
	{
		IBlockState state = world.func_180495_p(pos);
		// Furniture decides for itself, whether or not its top face is solid.
		if(state.func_177230_c() instanceof IFurnitureBlock)
			return ((IFurnitureBlock) state.func_177230_c()).canPlaceFurnitureOnTop(world, pos, state);
		// Any other block needs a solid top face.
		return world.isSideSolid(pos, EnumFacing.UP);
	}

	/**
	 * Whether furniture may be placed at the position, on top of the furniture below it.
	 */
	static boolean canPlaceFurniture(World world, BlockPos pos)
	{
		BlockPos below = pos.func_177977_b();
		IBlockState state = world.func_180495_p(below);
		// Only furniture below counts here. Plain solid ground does not, unlike in isTopSolid.
		return state.func_177230_c() instanceof IFurnitureBlock && ((IFurnitureBlock) state.func_177230_c()).canPlaceFurnitureOnTop(world, below, state);
	}
}
