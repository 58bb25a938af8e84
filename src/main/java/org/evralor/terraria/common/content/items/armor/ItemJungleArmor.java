/*
 * Armor piece with defense 4, 5, 4 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemJungleArmor
		extends ItemBaseArmor
{
	public ItemJungleArmor(EnumArmor slot, String material)
	{
		super(slot, material, 4, 5, 4);
	}
}
