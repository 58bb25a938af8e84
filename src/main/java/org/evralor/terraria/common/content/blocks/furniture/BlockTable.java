/*
 * Declares a two-block table whose top is its only solid face and which is drawn in the CUTOUT
 * layer. Its constructor sets the tool values, the tab and the meteorite tag.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.Block2x1x1;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * A two-block table. Its top carries small furniture (bottles, bowls, candles), and next to a
 * chair it makes the table-and-chair crafting spot.
 */
public class BlockTable
		extends Block2x1x1
		implements IFurnitureBlock, IFloodableBlock
{
	public BlockTable()
	{
		super(Material.field_151575_d);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = 0.05F;
		inTab(ItemTabsTC.TI_TABLES);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	/**
	 * Ignores state and position, so both blocks of the table and every rotation answer alike:
	 * true for UP, false for the other five faces.
	 */
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// Only the top holds things.
		return side == EnumFacing.UP;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		// A fixed layer; unlike BlockSofa, it cannot be changed per instance.
		return BlockRenderLayer.CUTOUT;
	}
}
