/*
 * Describes a condition a crafting recipe must meet, how it shows itself in tooltips, and how it
 * round-trips through NBT. serialize writes the registered type's id under PredicateId.
 * deserializePredicate looks that type up, lets it build an instance, then feeds the same compound
 * to that instance's own deserialize.
 */
package org.evralor.terraria.api.crafting;

import com.zeitheron.hammercore.utils.ItemStackUtil;

import java.util.Objects;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.translation.I18n;

import org.apache.commons.lang3.ArrayUtils;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateCompound;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;
import org.evralor.terraria.api.items.stack.EnumItemFlags;

public interface ICraftingPredicate
{
	default ICraftingPredicate and(ICraftingPredicate... other)
	{
		// The receiver is placed first, so a.and(b, c) yields a compound of a, b and c in that
		// order.
		return new CraftingPredicateCompound(ArrayUtils.add(other, 0, this));
	}

	default String getDependency()
	{
		NonNullList<ItemStack> items = getIcons();
		if(!items.isEmpty())
		{
			// With several icons, one is picked by cycleItemStack; its name gets every matching
			// flag's translated text appended in parentheses, giving for example Name (Flag).
			ItemStack it = ItemStackUtil.cycleItemStack(items);
			StringBuilder txt = new StringBuilder(it.func_82833_r());
			for(EnumItemFlags flags : EnumItemFlags.values())
				if(flags.test(it))
					txt.append(" (")
							.append(I18n.func_74838_a(flags.getI18nKey()))
							.append(")");
			return txt.toString();
		}

		return null;
	}

	CraftingPredicateType getType();

	NonNullList<ItemStack> getIcons();

	boolean apply(CraftingContext context);

	default ItemStack consumeItem(CraftingContext context, ItemStack stack, int amount)
	{
		// Splits amount off the stack: the stack shrinks and the split part is returned as the
		// consumed items.
		return stack.func_77979_a(amount);
	}

	default NBTTagCompound serialize()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		nbt.func_74778_a("PredicateId", Objects.toString(RegistriesTC.CRAFTING_PREDICATES().getKey(getType())));
		return nbt;
	}

	default void deserialize(NBTTagCompound nbt)
	{
	}

	static ICraftingPredicate deserializePredicate(NBTTagCompound nbt)
	{
		// An unregistered id gives a null type, so the caller gets null instead of a predicate.
		CraftingPredicateType type = RegistriesTC.CRAFTING_PREDICATES().getValue(new ResourceLocation(nbt.func_74779_i("PredicateId")));
		if(type == null) return null;
		ICraftingPredicate pred = type.deserialize(nbt);
		if(pred != null) pred.deserialize(nbt);
		return pred;
	}
}
