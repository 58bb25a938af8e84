package org.evralor.terraria.api.items.tabs;

import net.minecraft.item.ItemStack;

/**
 * The screen showing a tab's elements.
 */
public interface ITabContext
{
	/**
	 * Rebuilds the shown elements (after a group was opened or closed).
	 */
	void refreshTab();

	/**
	 * Gives the player the stack (creative pick).
	 */
	void pickupItem(ItemStack stack);
}
