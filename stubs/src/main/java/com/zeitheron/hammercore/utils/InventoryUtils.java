// Stand-in for the library class com.zeitheron.hammercore.utils.InventoryUtils (only what the mod uses).
package com.zeitheron.hammercore.utils;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryUtils
{
	/** Removes up to max items matching the stack (item, damage and tag) from the inventory; returns how many. */
	public static int takeItemsMax(ItemStack like, int max, IInventory inv)
	{
		int taken = 0;
		for(int i = 0; i < inv.func_70302_i_() && taken < max; ++i)
		{
			ItemStack s = inv.func_70301_a(i);
			if(s.func_190926_b() || !ItemStack.func_179545_c(s, like) || !ItemStack.func_77970_a(s, like))
				continue;
			int n = Math.min(max - taken, s.func_190916_E());
			inv.func_70298_a(i, n);
			taken += n;
		}
		if(taken > 0)
			inv.func_70296_d();
		return taken;
	}
}
