package org.evralor.terraria.api.items;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * An item not drawn in the hand while it is being used.
 */
public interface IInvisibleUseItem
{
	/**
	 * True hides the stack from the hand while it is in use.
	 */
	boolean isInvisible(PlayerDataTC data, ItemStack stack);
}
