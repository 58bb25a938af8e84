/*
 * Pickaxe that adds a tier number to the shared tool stats, with tool type PICKAXE, listed in the
 * pickaxes tab.
 */
package org.evralor.terraria.common.content.items.tools.base;

import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.ItemTabsTC;

public class ItemTerrariaPick
		extends ItemTerrariaTool
{
	/**
	 * The rank of the pickaxe among the others.
	 */
	public final int tier;

	/**
	 * Takes power before useAnimation, unlike the other tool constructors, and reorders the values
	 * for ItemTerrariaTool.
	 */
	public ItemTerrariaPick(int tier, String material, float power, int useAnimation, float damage, float useTime)
	{
		super(BlockHarvestManager.ToolType.PICKAXE, material, useAnimation, damage, useTime, power);
		this.tier = tier;
		inTab(ItemTabsTC.TI_PICKAXES);
	}
}
