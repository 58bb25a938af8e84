/*
 * Fixes the tool type to HAMMER for ItemTerrariaTool and files the item under the hammers tab; the
 * stats and the swing come from the shared tool code.
 */
package org.evralor.terraria.common.content.items.tools.base;

import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.ItemTabsTC;

public class ItemTerrariaHammer
		extends ItemTerrariaTool
{
	public ItemTerrariaHammer(String material, int useAnimation, float damage, float useTime, float power)
	{
		super(BlockHarvestManager.ToolType.HAMMER, material, useAnimation, damage, useTime, power);
		inTab(ItemTabsTC.TI_HAMMERS);
	}
}
