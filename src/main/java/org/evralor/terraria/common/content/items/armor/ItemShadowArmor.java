/*
 * Armor piece with defense 6, 7, 6 for head, body and legs.
 */
package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

public class ItemShadowArmor
		extends ItemBaseArmor
{
	public ItemShadowArmor(EnumArmor slot, String material)
	{
		super(slot, material, 6, 7, 6);
	}
}
