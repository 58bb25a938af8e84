/*
 * Armor piece with defense 3, 3, 2 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemLeadArmor
		extends ItemBaseArmor
{
	public ItemLeadArmor(EnumArmor slot, String material)
	{
		super(slot, material, 3, 3, 2);
	}
}
