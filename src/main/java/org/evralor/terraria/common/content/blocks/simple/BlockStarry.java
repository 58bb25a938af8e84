package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A block set with little stars that glow faintly.
 */
public class BlockStarry
		extends BlockBaseTC
{
	public BlockStarry()
	{
		super(Material.field_151576_e);
		// A fixed 0.4, which is 6 of 15 light levels, set directly rather than through a level.
		func_149715_a(0.4F);
		minToolPower = 0F;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_BUILDING);
	}
}
