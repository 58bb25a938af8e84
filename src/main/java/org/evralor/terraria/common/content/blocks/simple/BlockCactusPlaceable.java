package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * Cactus as a placed building block, unlike the growing cactus plant.
 */
public class BlockCactusPlaceable
		extends BlockBaseTC
{
	public BlockCactusPlaceable()
	{
		super(Material.field_151570_A);
		func_149711_c(0.4F);
		minToolPower = 0F;
		toolMineModifier = .1F;
		// Listed under the woods tab rather than building, and no tool power is needed to mine it.
		inTab(ItemTabsTC.TI_WOODS);
	}
}
