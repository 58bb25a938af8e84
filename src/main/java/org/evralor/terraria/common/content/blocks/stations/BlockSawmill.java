/*
 * Defines a 2x1x1 wooden sawmill station drawn on the cutout layer. Unlike the other stations
 * here, it neither registers with BoundingBoxGenerator nor overrides collision, and its
 * constructor sets no tool values.
 */
package org.evralor.terraria.common.content.blocks.stations;

import net.minecraft.block.material.Material;
import net.minecraft.util.BlockRenderLayer;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.items.ICustomDescriptor;
import org.evralor.terraria.common.content.blocks.base.Block2x1x1;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockSawmill
		extends Block2x1x1
		implements ICustomDescriptor
{
	public BlockSawmill()
	{
		super(Material.field_151575_d);
		func_149672_a(SoundTypesTC.COMMON);
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
}
