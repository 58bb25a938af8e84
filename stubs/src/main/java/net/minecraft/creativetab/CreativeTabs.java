// Stand-in for Minecraft 1.12.2's net.minecraft.creativetab.CreativeTabs (host class; only what the mod calls).
package net.minecraft.creativetab;

import java.util.Arrays;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public abstract class CreativeTabs
{
	public static CreativeTabs[] field_78032_a = new CreativeTabs[0];
	/**
	 * Built-in tabs here take indices 0 to 3 and show an empty icon; Minecraft's have set indices
	 * and item icons.
	 */
	public static final CreativeTabs field_78030_b = builtin("buildingBlocks");
	public static final CreativeTabs field_192395_m = builtin("hotbar");
	public static final CreativeTabs field_78027_g = builtin("search");
	public static final CreativeTabs field_78036_m = builtin("inventory");

	private final int index;
	private final String tabLabel;

	public CreativeTabs(String label)
	{
		this(getNextID(), label);
	}

	public CreativeTabs(int index, String label)
	{
		synchronized(CreativeTabs.class)
		{
			if(index >= field_78032_a.length)
				field_78032_a = Arrays.copyOf(field_78032_a, index + 1);
			field_78032_a[index] = this;
		}
		this.index = index;
		this.tabLabel = label;
	}

	public static int getNextID()
	{
		return field_78032_a.length;
	}

	private static CreativeTabs builtin(String label)
	{
		return new CreativeTabs(label)
		{
			@Override
			public ItemStack func_78016_d()
			{
				return ItemStack.field_190927_a;
			}
		};
	}

	public String func_78013_b()
	{
		return tabLabel;
	}

	public abstract ItemStack func_78016_d();

	public void func_78018_a(NonNullList<ItemStack> items)
	{
		for(Item item : Item.field_150901_e)
			item.func_150895_a(this, items);
	}
}
