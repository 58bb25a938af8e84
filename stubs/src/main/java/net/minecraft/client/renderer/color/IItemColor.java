// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.color.IItemColor (host class; only what the mod calls).
package net.minecraft.client.renderer.color;

import net.minecraft.item.ItemStack;

public interface IItemColor
{
	int func_186726_a(ItemStack stack, int tintIndex);
}
