/*
 * Mana checks for items. Both methods multiply the base cost by ItemNatureGift.getManaCostFactor
 * for the player's data and then pass the scaled cost to the player's mana pool.
 */
package org.evralor.terraria.api.items.functional;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.content.items.artifact.mana.ItemNatureGift;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * An item that uses mana (magic weapons and tools).
 */
public interface IManaUsingItem
{
	default boolean hasEnoughMana(ItemStack stack, EntityPlayer player, float mana)
	{
		PlayerDataTC data = PlayerDataTC.get(player);
		// This is the same scaled cost as tryUseMana. The two methods differ only in the flag
		// passed to useMana: true here, false there.
		return data.mana().useMana(mana * ItemNatureGift.getManaCostFactor(data), true);
	}
	
	default boolean tryUseMana(ItemStack stack, EntityPlayer player, float mana)
	{
		PlayerDataTC data = PlayerDataTC.get(player);
		return data.mana().useMana(mana * ItemNatureGift.getManaCostFactor(data), false);
	}
}
