package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

/**
 * The ancient piece has its own look and registry name ("ancient_" before the material).
 */
public class ItemGoldArmor
		extends ItemBaseArmor
{
	public ItemGoldArmor(EnumArmor slot, String material, boolean ancient)
	{
		// Ancient and plain pieces share defense: head 4, body 5, legs 4.
		super(slot, ancient ? "ancient_" + material : material, 4, 5, 4);
	}
}
