/*
 * Armor piece with defense 1, 2, 1 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemSnowArmor
		extends ItemBaseArmor
{
	public ItemSnowArmor(EnumArmor slot, String material)
	{
		super(slot, material, 1, 2, 1);
	}
}
