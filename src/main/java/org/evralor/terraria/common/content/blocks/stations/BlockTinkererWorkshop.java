/*
 * Tinkerer's workshop as a wooden two-block crafting station. It implements IFurnitureBlock
 * without overriding any of its methods, so that interface's defaults apply.
 */
package org.evralor.terraria.common.content.blocks.stations;

import net.minecraft.block.material.Material;
import net.minecraft.util.BlockRenderLayer;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.Block2x1x1;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * A two-block wooden workshop; the tinkerer's recipes (combining accessories) need it nearby.
 */
public class BlockTinkererWorkshop
		extends Block2x1x1
		implements IFurnitureBlock
{
	public BlockTinkererWorkshop()
	{
		super(Material.field_151575_d);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = 0.025F;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		// Tagged with PREVENT_METEORITE_SPAWN like the other crafting stations.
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
