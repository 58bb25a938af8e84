package org.evralor.terraria.common.content.items.tools.misc;

import org.evralor.terraria.init.BlocksTC;

/**
 * Places living wood, using up one wood per block.
 */
public class ItemLivingWoodWand
		extends ItemLeafWand
{
	public ItemLivingWoodWand()
	{
		// The supplier defers reading BlocksTC.LIVING_WOOD until placement.
		super(() -> BlocksTC.LIVING_WOOD);
	}
}
