// Stand-in for the library class com.zeitheron.hammercore.utils.ItemStackUtil (only what the mod uses).
package com.zeitheron.hammercore.utils;

import java.util.List;

import net.minecraft.item.ItemStack;

public class ItemStackUtil
{
	/** One of the stacks, changing every second. */
	public static ItemStack cycleItemStack(List<ItemStack> stacks)
	{
		if(stacks == null || stacks.isEmpty())
			return ItemStack.field_190927_a;
		return stacks.get((int) (System.currentTimeMillis() / 1000L % stacks.size()));
	}
}
