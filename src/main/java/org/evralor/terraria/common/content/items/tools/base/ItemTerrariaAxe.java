/*
 * Fixes the tool type to AXE for ItemTerrariaTool and files the item under the axes tab;
 * everything else comes from the shared tool code.
 */
package org.evralor.terraria.common.content.items.tools.base;

import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.ItemTabsTC;

public class ItemTerrariaAxe
		extends ItemTerrariaTool
{
	public ItemTerrariaAxe(String material, int useAnimation, float damage, float useTime, float power)
	{
		super(BlockHarvestManager.ToolType.AXE, material, useAnimation, damage, useTime, power);
		inTab(ItemTabsTC.TI_AXES);
	}
}
