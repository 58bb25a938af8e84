package org.evralor.terraria.api.items.stack;

import java.util.function.Predicate;

import net.minecraft.item.ItemStack;
import net.minecraftforge.oredict.OreDictionary;

/**
 * Notes shown next to an item a recipe shows (e.g. that any of its variants will do).
 */
public enum EnumItemFlags
		implements Predicate<ItemStack>
{
	ANY_VARIANT("gui.terraria:item_flag.any_variant")
	{
		@Override
		public boolean test(ItemStack stack)
		{
			// Matches stacks whose metadata is OreDictionary's wildcard value. A null stack never
			// matches.
			return stack != null && !stack.func_190926_b() && stack.func_77960_j() == OreDictionary.WILDCARD_VALUE;
		}
	};

	private final String i18nKey;

	EnumItemFlags(String i18nKey)
	{
		this.i18nKey = i18nKey;
	}

	public String getI18nKey()
	{
		return i18nKey;
	}
}
