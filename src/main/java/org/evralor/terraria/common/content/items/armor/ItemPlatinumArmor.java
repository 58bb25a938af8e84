/*
 * Armor piece with defense 5, 6, 5 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemPlatinumArmor
		extends ItemBaseArmor
{
	public ItemPlatinumArmor(EnumArmor slot, String material)
	{
		super(slot, material, 5, 6, 5);
	}
}
