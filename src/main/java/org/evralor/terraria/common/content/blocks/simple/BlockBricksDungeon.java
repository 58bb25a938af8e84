package org.evralor.terraria.common.content.blocks.simple;

import org.evralor.terraria.init.ItemTabsTC;

/**
 * Dungeon bricks: only a strong pickaxe breaks them, and explosions leave them standing.
 */
public class BlockBricksDungeon
		extends BlockBuilding
{
	public BlockBricksDungeon()
	{
		// This replaces the 0 set by the BlockBuilding constructor, which runs first.
		minToolPower = 65F;
		inTab(ItemTabsTC.TI_BRICKS);
	}
}
