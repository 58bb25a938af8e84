package org.evralor.terraria.api.items.functional;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * An item that summons a pet while it sits in the pet slot.
 */
public interface IPetItem
{
	/**
	 * The item was put into the pet slot: the pet comes.
	 */
	void insertToSlot(PlayerDataTC data, ItemStack stack);

	/**
	 * The item was taken out of the pet slot: the pet goes.
	 */
	void removeFromSlot(PlayerDataTC data, ItemStack stack);
}
