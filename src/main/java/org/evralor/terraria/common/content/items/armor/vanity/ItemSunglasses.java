package org.evralor.terraria.common.content.items.armor.vanity;

import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.common.content.items.armor.ItemBaseArmor;

/**
 * Vanity glasses; worn in the vanity head slot they dim the sun (see HUD).
 */
public class ItemSunglasses
		extends ItemBaseArmor
{
	public ItemSunglasses(EnumArmor slot, String material)
	{
		super(slot, material);
	}

	/**
	 * Always true, whatever slot and material the glasses were built with.
	 */
	@Override
	public boolean isVanity()
	{
		return true;
	}
}
