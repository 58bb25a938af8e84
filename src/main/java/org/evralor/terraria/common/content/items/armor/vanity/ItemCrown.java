/*
 * A vanity armor piece with a coin value and no defense values.
 */
package org.evralor.terraria.common.content.items.armor.vanity;

import org.evralor.terraria.api.enums.EnumArmor;
import org.evralor.terraria.common.content.items.armor.ItemBaseArmor;

/**
 * A vanity crown, worth the given coin value.
 */
public class ItemCrown
		extends ItemBaseArmor
{
	public ItemCrown(EnumArmor slot, String material, int value)
	{
		// No defense values are given, so the piece has defense 0.
		super(slot, material);
		withValue(value);
	}

	@Override
	public boolean isVanity()
	{
		// Being vanity, its tooltip shows the vanity line in place of a defense line.
		return true;
	}
}
