/*
 * Alchemy table as a wooden two-block crafting station. Through IFurnitureBlock it reports that it
 * acts like a bottle and refuses furniture on top. It is also tagged with PREVENT_METEORITE_SPAWN.
 */
package org.evralor.terraria.common.content.blocks.stations;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.IFurnitureBlock;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.Block2x1x1;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * A two-block wooden table with bottles on it; brewing works next to it as next to a placed
 * bottle.
 */
public class BlockAlchemyTable
		extends Block2x1x1
		implements IFurnitureBlock
{
	public BlockAlchemyTable()
	{
		super(Material.field_151575_d);
		func_149672_a(SoundTypesTC.COMMON);
		minToolPower = 0;
		toolMineModifier = 0.025F;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	/**
	 * Always true, whatever the position or state, so every placed table counts as a bottle.
	 */
	@Override
	public boolean doesActLikeBottle(World world, BlockPos pos, IBlockState state)
	{
		return true;
	}
	
	/**
	 * Always false, so no furniture can be set on top of the table.
	 */
	@Override
	public boolean canPlaceFurnitureOnTop(World world, BlockPos pos, IBlockState state)
	{
		return false;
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
