/*
 * Builds a wood-material building block with hardness 1, listed under the woods tab.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A building block of bound bamboo stalks.
 */
public class BlockBamboo
		extends BlockBaseTC
{
	public BlockBamboo()
	{
		super(Material.field_151575_d);
		func_149711_c(1F);
		minToolPower = 0F;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_WOODS);
	}
}
