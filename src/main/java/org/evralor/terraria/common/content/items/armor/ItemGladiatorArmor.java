/*
 * Armor piece with defense 2, 3, 2 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemGladiatorArmor
		extends ItemBaseArmor
{
	public ItemGladiatorArmor(EnumArmor slot, String material)
	{
		super(slot, material, 2, 3, 2);
	}
}
