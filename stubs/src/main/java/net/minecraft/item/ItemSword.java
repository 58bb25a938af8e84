// Stand-in for Minecraft 1.12.2's net.minecraft.item.ItemSword (host class; only what the mod calls).
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;

public class ItemSword extends Item
{
	public ItemSword()
	{
		// Unlike Minecraft's, this constructor takes no tool material.
		field_77777_bU = 1;
	}
}
