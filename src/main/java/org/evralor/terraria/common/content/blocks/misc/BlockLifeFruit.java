/*
 * Defines a fruit block that may only stand on a GRASS_JUNGLE block whose top face is solid.
 * Placement, neighbour changes and func_176213_c each test both conditions on the block below. The
 * last two call func_175655_b on the position when either condition fails. The block has no facing
 * state and no collision boxes, and it supplies its own item block. Its tooltip shows a health
 * value of 5 plus the same key hint as the crystal in this package.
 */
package org.evralor.terraria.common.content.blocks.misc;

import com.zeitheron.hammercore.internal.blocks.IItemBlock;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.evralor.terraria.api.blocks.IDartHarvestable;
import org.evralor.terraria.api.blocks.ISpelunkable;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.blocks.item.ItemBlockLifeFruit;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.utils.Translator;

public class BlockLifeFruit
		extends BlockBaseTC
		implements IItemBlock, IDartHarvestable, ISpelunkable, IFloodableBlock
{
	public BlockLifeFruit()
	{
		super(Material.field_151588_w);
		func_149672_a(SoundTypesTC.GRASS);
		// Hardness is 1 with a .1 toolMineModifier, larger than the crystal's .04.
		func_149711_c(1F);
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_ITEMS);
	}
	
	@Override
	public Block func_149647_a(CreativeTabs tab)
	{
		// The passed tab is ignored. TAB_ITEMS is always used, and this is returned.
		super.func_149647_a(ItemTabsTC.TAB_ITEMS);
		return this;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Returns false for every position. Placement rules sit in func_176198_a.
		return false;
	}
	
	@Override
	public ItemBlock createItemBlock()
	{
		// The item form is built with the blockItemTags inherited from BlockBaseTC.
		return new ItemBlockLifeFruit(this, blockItemTags);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_190948_a(ItemStack stack, World player, List<String> tip, ITooltipFlag advanced)
	{
		// The argument is 5, where the crystal passes 20 for the same key.
		tip.add(Translator.tooltip("incrpermhp", 5));
		// The hint needs a local player whose field_75098_d flag is true. The null test covers the
		// case where no player is loaded.
		if(Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d)
			try
			{
				// Any Throwable while reading the key name is swallowed, so only the first tooltip
				// line stays.
				tip.add(Translator.tooltip("placeWhileHoldingKey", Keyboard.getKeyName(Minecraft.func_71410_x().field_71474_y.field_74311_E.func_151463_i())));
			} catch(Throwable err)
			{
			}
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// One failed condition is enough. For example, if the jungle grass below becomes any other
		// block, func_175655_b runs even when that block is solid on top.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() != BlocksTC.GRASS_JUNGLE)
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// Both conditions must hold. This is the exact negation of the tests in func_189540_a and
		// func_176213_c, so all three must change together.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() == BlocksTC.GRASS_JUNGLE;
	}
	
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Same removal test as on neighbour change, applied here as well.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || worldIn.func_180495_p(pos.func_177977_b()).func_177230_c() != BlocksTC.GRASS_JUNGLE)
			worldIn.func_175655_b(pos, true);
	}
	
	/**
	 * No boxes are added, so the fruit never blocks entities.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState)
	{
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	public boolean canHarvestBlock(IBlockAccess world, BlockPos pos, EntityPlayer player)
	{
		// Harvestable by any player regardless of tool.
		return true;
	}
}
