/*
 * Sets the molten pickaxe's stats, orange rarity and value in code, so it takes no constructor
 * arguments.
 */
package org.evralor.terraria.common.content.items.tools.pickaxes;

import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.api.npc.Economy;
import org.evralor.terraria.common.content.items.tools.base.ItemTerrariaPick;

/**
 * The hellstone pickaxe: power 100, enough for every pre-hardmode block.
 */
public class ItemMoltenPick
		extends ItemTerrariaPick
{
	public ItemMoltenPick()
	{
		super(8, "molten", 100F, 25, 12F, 18F);
		withRarity(ItemRarity.ORANGE);
		withValue(Economy.value(0, 0, 54, 0));
	}
}
