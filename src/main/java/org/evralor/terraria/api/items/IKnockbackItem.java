package org.evralor.terraria.api.items;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * An item that scales the knockback of its holder's hits.
 */
public interface IKnockbackItem
{
	/**
	 * A multiplier: 1 keeps the usual knockback, 2 doubles it.
	 */
	float getItemKnockbackMultiplier(PlayerDataTC data, ItemStack stack);
}
