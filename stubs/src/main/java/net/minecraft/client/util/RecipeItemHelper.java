// Stand-in for Minecraft 1.12.2's net.minecraft.client.util.RecipeItemHelper (host class; only what the mod calls).
package net.minecraft.client.util;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class RecipeItemHelper
{
	public static int func_194113_b(ItemStack stack)
	{
		Item item = stack.func_77973_b();
		int meta = item.func_77614_k() ? stack.func_77960_j() : 0;
		return Item.field_150901_e.func_148757_b(item) << 16 | meta & 65535;
	}
}
