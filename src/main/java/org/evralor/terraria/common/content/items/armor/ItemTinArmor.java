/*
 * Armor piece with defense 2, 2, 1 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemTinArmor
		extends ItemBaseArmor
{
	public ItemTinArmor(EnumArmor slot, String material)
	{
		super(slot, material, 2, 2, 1);
	}
}
