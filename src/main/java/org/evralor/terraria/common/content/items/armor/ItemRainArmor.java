/*
 * Armor piece with defense 1, 1, 0 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemRainArmor
		extends ItemBaseArmor
{
	public ItemRainArmor(EnumArmor slot, String material)
	{
		super(slot, material, 1, 1, 0);
	}
}
