package org.evralor.terraria.api.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.tooltip.TooltipBody;

/**
 * An item (or block) that writes its own tooltip.
 */
public interface ICustomDescriptor
{
	/**
	 * Writes the tooltip; by default only the stack's name.
	 */
	default void describeStack(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		lines.add(stack.func_82833_r());
	}

	/**
	 * Fills the tooltip of a stack: the item's (or its block's) own description, else its name.
	 */
	static void generateTooltip(ItemStack stack, TooltipBody lines, EntityPlayer player)
	{
		// A null or empty stack adds no lines.
		if(stack == null || stack.func_190926_b())
			return;
		Object desc = stack.func_77973_b();
		// An item block without its own description uses its block's.
		if(!(desc instanceof ICustomDescriptor) && desc instanceof ItemBlock)
			desc = ((ItemBlock) desc).func_179223_d();
		if(desc instanceof ICustomDescriptor)
			((ICustomDescriptor) desc).describeStack(stack, lines, player);
		else
			lines.add(stack.func_82833_r());
	}
}
