/*
 * Looks the tag up through TagHelper on every call, so the listed stacks, their packed ids and the
 * matching all follow the tag's current contents. A tag that isn't found yields no stacks and
 * matches nothing.
 */
package org.evralor.terraria.api.tags.item;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntComparators;
import it.unimi.dsi.fastutil.ints.IntList;

import javax.annotation.Nullable;

import net.minecraft.client.util.RecipeItemHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;

import org.evralor.terraria.api.tags.ITag;
import org.evralor.terraria.api.tags.TagHelper;
import org.evralor.terraria.api.tags.TagKey;

/**
 * An ingredient matching every item of an item tag, as the tag stands when asked.
 */
public class TagIngredient
		extends Ingredient
{
	protected final TagKey<Item> tag;

	public TagIngredient(TagKey<Item> tag)
	{
		this.tag = tag;
	}

	public TagKey<Item> getTag()
	{
		return tag;
	}

	@Override
	public ItemStack[] func_193365_a()
	{
		ITag<Item> t = TagHelper.get(tag);
		// Builds one count-1 stack per tag value, in the tag's iteration order, or an empty array
		// when the tag isn't found.
		return t == null ? new ItemStack[0] : t.getValues().stream().map(ItemStack::new).toArray(ItemStack[]::new);
	}

	@Override
	public IntList func_194139_b()
	{
		IntList ids = new IntArrayList();
		for(ItemStack s : func_193365_a())
			ids.add(RecipeItemHelper.func_194113_b(s));
		// Sorted ascending in natural int order; for example, packed ids 7 and 3 come back as 3,
		// 7.
		ids.sort(IntComparators.NATURAL_COMPARATOR);
		return ids;
	}

	@Override
	public boolean apply(@Nullable ItemStack stack)
	{
		// A null or empty stack never matches, even if the tag holds its item.
		if(stack == null || stack.func_190926_b())
			return false;
		ITag<Item> t = TagHelper.get(tag);
		return t != null && t.has(stack.func_77973_b());
	}

	@Override
	public boolean isSimple()
	{
		return false;
	}
}
