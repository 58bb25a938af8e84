/*
 * Sky mill as a stone two-by-two crafting station, tagged with PREVENT_METEORITE_SPAWN.
 */
package org.evralor.terraria.common.content.blocks.stations;

import net.minecraft.block.material.Material;
import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.Block2x2x1;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * A two by two sunplate mill; sky ware is made next to it.
 */
public class BlockSkyMill
		extends Block2x2x1
{
	public BlockSkyMill()
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		// 32 pixels, so the box reaches the full two blocks of height.
		heightPx = 32;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	/**
	 * Drawn in the cutout layer, so transparent texture pixels show through.
	 */
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
}
