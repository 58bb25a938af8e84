package org.evralor.terraria.api.items;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.client.KeybindContext;
import org.evralor.terraria.common.content.items.grab_bags.EnumActionResponse;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * An item that does something when right-clicked in an inventory screen (opening a bag).
 */
public interface IInventoryRightClickable
{
	/**
	 * Runs on the server.
	 *
	 * @param slot the clicked slot's index.
	 * @param keys the modifier keys held while clicking.
	 * @return whether the usual click handling still happens.
	 */
	EnumActionResponse onItemGuiRightClicked(EntityPlayerMP player, PlayerDataTC data, int slot, ItemStack stack, KeybindContext keys);
}
