package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * Planks of one kind of wood, named "wood/" plus the kind, and counted as wood for recipes.
 */
public class BlockWood
		extends BlockBaseTC
{
	public final String type;
	
	public BlockWood(String type)
	{
		super(Material.field_151575_d);
		this.type = type;
		// For type "oak" the name becomes "wood/oak". The type is kept exactly as given.
		func_149663_c("wood/" + type);
		func_149711_c(1F);
		minToolPower = 0F;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_WOODS);
		addToItemTag(TagsTC.Items.WOOD);
	}
}
