/*
 * Rock-material soil block with common sounds that any pickaxe mines.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * Stone: mined by any pickaxe.
 */
public class BlockStone
		extends BlockBaseTC
{
	public BlockStone()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		// Hardness 1.5 and a minimum tool power of 0; subclasses raise the power.
		func_149711_c(1.5F);
		minToolPower = 0F;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_SOILS);
	}
}
