package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * The wall material of bee hives.
 */
public class BlockHive
		extends BlockBaseTC
{
	public BlockHive()
	{
		super(Material.field_151571_B);
		minToolPower = 0F;
		toolMineModifier = .05F;
		inTab(ItemTabsTC.TI_SOILS);
	}
	
	/**
	 * The state world generation places for hive walls.
	 */
	public IBlockState getWorldgenState()
	{
		// Same as the default state for now. World generation takes whatever this returns.
		return func_176223_P();
	}
}
