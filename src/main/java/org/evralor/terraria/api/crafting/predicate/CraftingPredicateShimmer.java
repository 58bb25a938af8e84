/*
 * Recipe condition that passes only when a fluid registered as "shimmer" is near the crafting
 * player. It is a stateless singleton whose type ignores the NBT and hands back that one instance.
 * Its icon is the fluid's block, if it has one.
 */
package org.evralor.terraria.api.crafting.predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fluids.FluidRegistry;

import org.evralor.terraria.api.crafting.CraftingContext;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;

/**
 * Transmutation in shimmer: it needs the shimmer fluid around the player.
 */
public class CraftingPredicateShimmer
		implements ICraftingPredicate
{
	public static final CraftingPredicateShimmer INSTANCE = new CraftingPredicateShimmer();
	public static final CraftingPredicateType TYPE = new CraftingPredicateType(nbt -> INSTANCE);

	@Override
	public CraftingPredicateType getType()
	{
		return TYPE;
	}

	@Override
	public boolean apply(CraftingContext context)
	{
		// The fluid is looked up on every call. If no shimmer fluid is registered, the condition
		// fails before hasFluidNearby is reached.
		Fluid shimmer = FluidRegistry.getFluid("shimmer");
		return shimmer != null && context.hasFluidNearby(shimmer);
	}

	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		Fluid shimmer = FluidRegistry.getFluid("shimmer");
		if(shimmer != null && shimmer.getBlock() != null)
			icons.add(new ItemStack(shimmer.getBlock()));
		return icons;
	}
}
