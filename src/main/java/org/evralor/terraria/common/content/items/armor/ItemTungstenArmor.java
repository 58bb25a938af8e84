/*
 * Armor piece with defense 4, 4, 3 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemTungstenArmor
		extends ItemBaseArmor
{
	public ItemTungstenArmor(EnumArmor slot, String material)
	{
		super(slot, material, 4, 4, 3);
	}
}
