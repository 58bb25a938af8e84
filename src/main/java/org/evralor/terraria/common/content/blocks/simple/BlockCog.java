/*
 * Iron-material building block with metal sounds and any-pickaxe mining.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A block of metal cogs.
 */
public class BlockCog
		extends BlockBaseTC
{
	public BlockCog()
	{
		super(Material.field_151573_f);
		// Translation key cog; no other behaviour.
		func_149663_c("cog");
		func_149672_a(SoundTypesTC.METAL);
		minToolPower = 0F;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_BUILDING);
	}
}
