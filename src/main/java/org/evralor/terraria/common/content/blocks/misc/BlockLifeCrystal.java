/*
 * Defines a crystal block that faces one of four horizontal directions, stored as metadata, and
 * may only rest on a block whose top face is solid. Placement, neighbour changes and func_176213_c
 * each test the block below. The last two call func_175655_b on the position when that support is
 * gone. The block has no collision boxes, gives off a colored light of radius 8 and supplies its
 * own item block. Its client tooltip shows a health value and, for a local player whose
 * field_75098_d flag is set, a key hint.
 */
package org.evralor.terraria.common.content.blocks.misc;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;
import com.zeitheron.hammercore.internal.blocks.IItemBlock;
import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;
import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.ISpelunkable;
import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.blocks.item.ItemBlockLifeCrystal;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.utils.Translator;

public class BlockLifeCrystal
		extends BlockBaseTC
		implements IItemBlock, IGlowingBlock, ISpelunkable, IBlockHorizontal, IFloodableBlock
{
	public BlockLifeCrystal()
	{
		// Hardness is 1. The .04 toolMineModifier here is smaller than the .1 used by the fruit
		// block in this package.
		super(Material.field_151588_w);
		func_149672_a(SoundTypesTC.CRYSTAL);
		func_149711_c(1F);
		minToolPower = 0F;
		toolMineModifier = .04F;
		inTab(ItemTabsTC.TI_ITEMS);
	}
	
	@Override
	protected BlockStateContainer func_180661_e()
	{
		// HORIZONTAL_FACING is the only property, so metadata only has to carry that one value.
		return new BlockStateContainer(this, new IProperty[] { BlockProperties.HORIZONTAL_FACING });
	}
	
	@Override
	public int func_176201_c(IBlockState state)
	{
		// Metadata is the facing's horizontal index from func_176736_b. func_176203_a turns it
		// back with func_176731_b, so the two methods must stay inverses of each other.
		return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
	}
	
	@Override
	public IBlockState func_176203_a(int meta)
	{
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta));
	}
	
	@Override
	public void func_176208_a(World worldIn, BlockPos pos, IBlockState state, EntityPlayer player)
	{
		// Completes HEART_BREAKER for the given player with no check of side or game mode.
		AchievementsTC.HEART_BREAKER.complete(player);
	}
	
	@Override
	public Block func_149647_a(CreativeTabs tab)
	{
		// The tab argument is ignored. TAB_ITEMS is always used, and this is returned so calls can
		// be chained.
		super.func_149647_a(ItemTabsTC.TAB_ITEMS);
		return this;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// Every face reports UNDEFINED, so no side acts as a full face for neighbours.
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Returns false for every position. The support check lives in func_176198_a.
		return false;
	}
	
	@Override
	public ItemBlock createItemBlock()
	{
		// The item form is built with the blockItemTags field inherited from BlockBaseTC.
		return new ItemBlockLifeCrystal(this, blockItemTags);
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void func_190948_a(ItemStack stack, World player, List<String> tip, ITooltipFlag advanced)
	{
		// The first line always goes in, with argument 20. The fruit block passes 5 for the same
		// key.
		tip.add(Translator.tooltip("incrpermhp", 20));
		// The null check skips the hint when there is no local player, for example on a menu
		// screen.
		if(Minecraft.func_71410_x().field_71439_g != null && Minecraft.func_71410_x().field_71439_g.field_71075_bZ.field_75098_d)
			try
			{
				// Any Throwable from the key-name lookup is swallowed, so the tooltip still keeps
				// its first line.
				tip.add(Translator.tooltip("placeWhileHoldingKey", Keyboard.getKeyName(Minecraft.func_71410_x().field_71474_y.field_74311_E.func_151463_i())));
			} catch(Throwable err)
			{
			}
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Runs when a neighbour changes. If the block below no longer has a solid top face,
		// func_175655_b is called on this position with true.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
	{
		// Allowed only when the block below is solid on its up face. The side argument is ignored.
		return worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// Repeats the support check from func_189540_a, so the block is not kept where it has
		// nothing under it.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
	}
	
	/**
	 * Leaves collidingBoxes untouched, so this block adds no collision boxes.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, Entity entityIn, boolean isActualState)
	{
	}
	
	@Override
	public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
	{
		// Facing comes only from the placer's func_174811_aO. The clicked face, hit point and meta
		// are ignored.
		return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO());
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
		// Any player may harvest it, whatever they hold.
		return true;
	}
	
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// A fresh light is built on each call. It is placed at pos with color 5966111 and radius
		// 8, and state and partialTicks have no effect on it.
		return ColoredLight.builder()
				.pos(pos)
				.color(5966111, false)
				.radius(8F)
				.build();
	}
}
