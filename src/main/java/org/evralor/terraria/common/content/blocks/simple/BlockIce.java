/*
 * Translucent, non-opaque ice-material soil block with shatter sounds, extra slipperiness and
 * membership in the ice tag.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * Slippery, see-through ice.
 */
public class BlockIce
		extends BlockBaseTC
{
	public BlockIce()
	{
		super(Material.field_151588_w);
		func_149672_a(SoundTypesTC.SHATTER);
		func_149711_c(0.5F);
		// 0.98 against the usual 0.6, so walkers keep sliding much longer.
		field_149765_K = 0.98F;
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_SOILS);
		// Tagged so tag-based checks match it and every subclass.
		addToTag(TagsTC.Blocks.ICE);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.TRANSLUCENT;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
}
