/*
 * A stateless predicate that always passes and shows no icons, for recipes made without a station.
 * One shared instance serves every use, and reading from NBT returns that instance whatever the
 * tag holds.
 */
package org.evralor.terraria.api.crafting.predicate;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.evralor.terraria.api.crafting.CraftingContext;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;

/**
 * Crafting by hand, anywhere.
 */
public class CraftingPredicateHand
		implements ICraftingPredicate
{
	public static final CraftingPredicateHand INSTANCE = new CraftingPredicateHand();
	public static final CraftingPredicateType TYPE = new CraftingPredicateType(nbt -> INSTANCE);

	@Override
	public CraftingPredicateType getType()
	{
		return TYPE;
	}

	@Override
	public boolean apply(CraftingContext context)
	{
		return true;
	}

	@Override
	public NonNullList<ItemStack> getIcons()
	{
		return NonNullList.func_191196_a();
	}
}
