/*
 * Armor piece with defense 3, 4, 3 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemAncientCobaltArmor
		extends ItemBaseArmor
{
	public ItemAncientCobaltArmor(EnumArmor slot, String material)
	{
		super(slot, material, 3, 4, 3);
	}
}
