/*
 * Combines several predicates so that all must pass. They are checked in list order, stopping at
 * the first that fails, and an empty list passes. Null entries are dropped both when constructing
 * and when reading NBT, including entries the decoder returns as null. The icons are the inner
 * predicates' icons joined in order, and item consumption is handed to the first inner predicate
 * only.
 */
package org.evralor.terraria.api.crafting.predicate;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.api.crafting.CraftingContext;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;

/**
 * All of several conditions at once.
 */
public class CraftingPredicateCompound
		implements ICraftingPredicate
{
	public static final CraftingPredicateType TYPE = new CraftingPredicateType(CraftingPredicateCompound::new);

	public final List<ICraftingPredicate> predicates = new ArrayList<>();

	/**
	 * Argument order matters: the first non-null predicate becomes the one that consumes
	 * ingredients.
	 */
	public CraftingPredicateCompound(ICraftingPredicate... predicates)
	{
		for(ICraftingPredicate p : predicates)
			if(p != null)
				this.predicates.add(p);
	}

	public CraftingPredicateCompound(NBTTagCompound nbt)
	{
		NBTTagList list = nbt.func_150295_c("Predicates", Constants.NBT.TAG_COMPOUND);
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			// Each entry is one inner predicate's serialized compound, in the order serialize
			// wrote them.
			ICraftingPredicate p = ICraftingPredicate.deserializePredicate(list.func_150305_b(i));
			if(p != null)
				predicates.add(p);
		}
	}

	@Override
	public CraftingPredicateType getType()
	{
		return TYPE;
	}

	@Override
	public boolean apply(CraftingContext context)
	{
		for(ICraftingPredicate p : predicates)
			if(!p.apply(context))
				return false;
		return true;
	}

	@Override
	public NonNullList<ItemStack> getIcons()
	{
		NonNullList<ItemStack> icons = NonNullList.func_191196_a();
		for(ICraftingPredicate p : predicates)
			icons.addAll(p.getIcons());
		return icons;
	}

	/**
	 * The first condition decides how ingredients are taken.
	 */
	@Override
	public ItemStack consumeItem(CraftingContext context, ItemStack stack, int amount)
	{
		// With no inner predicates, the interface's default consumption applies.
		return predicates.isEmpty() ? ICraftingPredicate.super.consumeItem(context, stack, amount) : predicates.get(0).consumeItem(context, stack, amount);
	}

	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = ICraftingPredicate.super.serialize();
		NBTTagList list = new NBTTagList();
		// Order is kept, so the first predicate is still first after reading back.
		for(ICraftingPredicate p : predicates)
			list.func_74742_a(p.serialize());
		nbt.func_74782_a("Predicates", list);
		return nbt;
	}
}
