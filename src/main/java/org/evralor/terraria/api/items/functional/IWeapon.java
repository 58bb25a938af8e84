package org.evralor.terraria.api.items.functional;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A weapon: it has a use time and may hit critically.
 */
public interface IWeapon
{
	/**
	 * The ticks between two uses.
	 */
	int getBaseUseTime();

	/**
	 * The chance (0 to 1) that a hit is critical; 4% unless told otherwise.
	 */
	default float getCritChance(ItemStack stack, PlayerDataTC data)
	{
		// 0.04 is a 4% chance per hit.
		return 0.04F;
	}

	/**
	 * Returning false lets an IWeapon opt out of being treated as a weapon.
	 */
	default boolean isActuallyAWeapon()
	{
		return true;
	}
}
