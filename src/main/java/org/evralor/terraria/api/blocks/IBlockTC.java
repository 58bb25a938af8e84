package org.evralor.terraria.api.blocks;

import java.util.Collections;
import java.util.Set;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fluids.Fluid;

import org.evralor.terraria.api.items.ICraftableItem;

/**
 * By default a block of the mod adds no recipes and stands in for no fluid.
 */
public interface IBlockTC
		extends ICraftableItem
{
	/**
	 * The fluids this block stands in for when a player crafts next to it (a sink counts as water).
	 */
	default Set<Fluid> actsLikeFluidForCrafting(World world, BlockPos pos, IBlockState state)
	{
		return Collections.emptySet();
	}

	@Override
	default void addRecipes(ICraftableItem.Craftery c)
	{
	}
}
