package org.evralor.terraria.api.items;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.data.player.EnumInventoryType;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * An item that chooses into which of the player's inventories it goes when picked up.
 */
public interface IDefInventoryItem
{
	/**
	 * The inventories tried, in order, when the stack is picked up.
	 */
	EnumInventoryType[] getPreferredPickupInventoryOrder(ItemStack stack, PlayerDataTC data);
}
