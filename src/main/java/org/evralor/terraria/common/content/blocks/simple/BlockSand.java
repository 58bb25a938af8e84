/*
 * Sand-material falling soil block with common sounds and hardness 0.5, in the sands tag.
 */
package org.evralor.terraria.common.content.blocks.simple;

import java.util.function.UnaryOperator;

import net.minecraft.block.material.Material;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockFallingTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * Sand falls when nothing holds it and settles as itself.
 */
public class BlockSand
		extends BlockFallingTC
{
	public BlockSand()
	{
		// An identity operator is passed to BlockFallingTC, leaving the state unchanged.
		super(Material.field_151595_p, UnaryOperator.identity());
		func_149672_a(SoundTypesTC.COMMON);
		func_149711_c(0.5F);
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_SOILS);
		// Tag membership lets sand-based checks match it and its subclasses.
		addToTag(TagsTC.Blocks.SANDS);
	}
}
