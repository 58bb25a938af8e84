/*
 * Rock-material building block that any pickaxe breaks, translated under crispy_honey_block; it
 * adds no behaviour beyond these settings.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * Honey hardened by heat: a plain solid block.
 */
public class BlockCrispyHoney
		extends BlockBaseTC
{
	public BlockCrispyHoney()
	{
		super(Material.field_151576_e);
		func_149663_c("crispy_honey_block");
		minToolPower = 0F;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_BUILDING);
	}
}
