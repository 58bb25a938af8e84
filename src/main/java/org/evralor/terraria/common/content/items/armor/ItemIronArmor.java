package org.evralor.terraria.common.content.items.armor;

import org.evralor.terraria.api.enums.EnumArmor;

/**
 * The ancient piece has its own look and registry name ("ancient_" before the material).
 */
public class ItemIronArmor
		extends ItemBaseArmor
{
	public ItemIronArmor(EnumArmor slot, String material, boolean ancient)
	{
		// Ancient and plain pieces share defense: head 2, body 3, legs 2.
		super(slot, ancient ? "ancient_" + material : material, 2, 3, 2);
	}
}
