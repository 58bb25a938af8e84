package org.evralor.terraria.common.content.blocks.simple;

import org.evralor.terraria.init.ItemTabsTC;

/**
 * Temple bricks: only the strongest pickaxes break them.
 */
public class BlockLihzahrdBrick
		extends BlockBuilding
{
	public BlockLihzahrdBrick()
	{
		// This replaces the 0 set by BlockBuilding's constructor, and is far above the 65 that
		// dungeon bricks need.
		minToolPower = 210F;
		inTab(ItemTabsTC.TI_BRICKS);
	}
}
