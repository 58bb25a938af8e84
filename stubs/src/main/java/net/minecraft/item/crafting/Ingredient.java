// Stand-in for Minecraft 1.12.2's net.minecraft.item.crafting.Ingredient (host class; only what the mod calls).
package net.minecraft.item.crafting;

import javax.annotation.Nullable;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntComparators;
import it.unimi.dsi.fastutil.ints.IntList;

import net.minecraft.client.util.RecipeItemHelper;
import net.minecraft.item.ItemStack;

public class Ingredient implements com.google.common.base.Predicate<ItemStack>
{
	/**
	 * This stub's empty ingredient matches no stack, not even an empty one; Minecraft's empty
	 * ingredient matches empty stacks.
	 */
	public static final Ingredient field_193370_a = new Ingredient();
	private final ItemStack[] matchingStacks;
	private IntList field_194140_c;

	protected Ingredient(ItemStack... stacks)
	{
		matchingStacks = stacks;
	}

	public ItemStack[] func_193365_a()
	{
		return matchingStacks;
	}

	public IntList func_194139_b()
	{
		if(field_194140_c == null)
		{
			field_194140_c = new IntArrayList(matchingStacks.length);
			for(ItemStack s : matchingStacks)
				field_194140_c.add(RecipeItemHelper.func_194113_b(s));
			field_194140_c.sort(IntComparators.NATURAL_COMPARATOR);
		}
		return field_194140_c;
	}

	@Override
	public boolean apply(@Nullable ItemStack stack)
	{
		if(stack == null)
			return false;
		for(ItemStack s : matchingStacks)
			if(s.func_77973_b() == stack.func_77973_b() && (s.func_77960_j() == 32767 || s.func_77960_j() == stack.func_77960_j()))
				return true;
		return false;
	}

	public boolean isSimple()
	{
		return true;
	}

	public static Ingredient func_193369_a(ItemStack... stacks)
	{
		for(ItemStack s : stacks)
			if(!s.func_190926_b())
				return new Ingredient(stacks);
		return field_193370_a;
	}
}
