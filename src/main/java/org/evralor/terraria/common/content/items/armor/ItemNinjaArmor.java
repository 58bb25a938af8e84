/*
 * Armor piece with defense 2, 4, 3 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemNinjaArmor
		extends ItemBaseArmor
{
	public ItemNinjaArmor(EnumArmor slot, String material)
	{
		super(slot, material, 2, 4, 3);
	}
}
