package org.evralor.terraria.client.render.item;

import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Tints the gel texture: the color stored on the stack ("Color"), else the common blue gel.
 */
public class ItemGelColor
		implements IItemColor
{
	public static final int DEFAULT_COLOR = 0x2B8FFF;
	
	@Override
	public int func_186726_a(ItemStack stack, int tintIndex)
	{
		// Only layer 0 is tinted; white leaves every other layer unchanged.
		if(tintIndex != 0) return 0xFFFFFF;
		NBTTagCompound nbt = stack.func_77978_p();
		// The mask drops any alpha byte stored in the tag, so 0xFF2B8FFF yields 0x2B8FFF.
		return nbt != null && nbt.func_74764_b("Color") ? nbt.func_74762_e("Color") & 0xFFFFFF : DEFAULT_COLOR;
	}
}
