/*
 * Declares a multiblock bookcase with a value field: the int constructor sets value to its
 * argument, and the boolean constructor sets it to 60 only when passed true.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import net.minecraft.block.material.Material;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.Block2x3x1;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

public class BlockBookcase
		extends Block2x3x1
{
	public BlockBookcase(int value)
	{
		// Passing false skips the default of 60, and value is then set from the argument.
		this(false);
		this.value = value;
	}
	
	public BlockBookcase(boolean addValue)
	{
		super(Material.field_151576_e);
		func_149672_a(SoundTypesTC.COMMON);
		setHarvestLevel("pickaxe", 0);
		minToolPower = 0;
		toolMineModifier = 0.05F;
		inTab(ItemTabsTC.TI_BOOKCASES);
		
		addToTags(TagsTC.Blocks.BOOKCASE, TagsTC.Items.BOOKCASE);
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
		
		if(addValue)
			value = 60;
	}
}
