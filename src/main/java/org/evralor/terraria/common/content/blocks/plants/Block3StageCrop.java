/*
 * Base for crops that grow through ages 0 to 2, either in the world or inside a clay pot. World
 * random ticks and randomTickSubState in the pot use one rule: a one-in-growProbability chance to
 * raise AGE by one until isGrown holds. The block state number is the age itself. Placement and
 * dart harvesting defer to the subclass's isSoil and to isGrown. Subclasses supply drops, bounds
 * and a display tick that is shared by world and pot through an offset.
 */
package org.evralor.terraria.common.content.blocks.plants;

import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IClayPotSubBlock;
import org.evralor.terraria.common.content.tiles.furniture.TileClayPot;
import org.evralor.terraria.init.ItemTabsTC;

public abstract class Block3StageCrop
		extends BlockAbstractGrass
		implements IClayPotSubBlock
{
	/**
	 * isGrown treats any age of 2 or more as mature and growth stops there, so 2 is the highest
	 * age reached.
	 */
	public static final PropertyInteger AGE = BlockProperties.AGE_0_2;

	/**
	 * Growth chance per tick is 1 in this value. With 3, rand.nextInt(3) < 1 holds only for 0, so
	 * a third of ticks raise the age; a subclass setting 4 gets a quarter.
	 */
	protected int growProbability = 3;

	public Block3StageCrop()
	{
		func_149675_a(true);
		func_149711_c(.5F);
		inTab(ItemTabsTC.TI_SEEDS);
	}

	public boolean isGrown(IBlockState state)
	{
		// Also checks the block, so a state belonging to any other block reads as not grown.
		return state.func_177230_c() == this && state.func_177229_b(AGE) >= 2;
	}

	@Override
	public abstract void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune);

	@Override
	@SideOnly(Side.CLIENT)
	public abstract void randomClayPotDisplayTick(IBlockState stateIn, World worldIn, BlockPos pos, Random rand, Vec3d offset);

	@Override
	public abstract AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos);

	// Always goes into the items tab, whatever tab is requested
	@Override
	public Block func_149647_a(CreativeTabs tab)
	{
		return super.func_149647_a(ItemTabsTC.TAB_ITEMS);
	}

	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Placement only needs the block below to pass isSoil; nothing about the position itself
		// is checked.
		return isSoil(worldIn.func_180495_p(pos.func_177977_b()));
	}

	@Override
	public void func_180650_b(World worldIn, BlockPos pos, IBlockState state, Random rand)
	{
		if(rand.nextInt(growProbability) < 1 && !isGrown(state))
			worldIn.func_180501_a(pos, state.func_177226_a(AGE, state.func_177229_b(AGE) + 1), 3);
	}

	@Override
	public IBlockState randomTickSubState(TileClayPot clayPot, IBlockState state)
	{
		if(clayPot.getRNG().nextInt(growProbability) < 1 && !isGrown(state))
			return state.func_177226_a(AGE, state.func_177229_b(AGE) + 1);
		// When no growth happens, the interface's default result is returned.
		return IClayPotSubBlock.super.randomTickSubState(clayPot, state);
	}

	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// World display ticks reuse the pot routine with Vec3d.field_186680_a as the offset, so
		// one method serves both places.
		randomClayPotDisplayTick(stateIn, worldIn, pos, rand, Vec3d.field_186680_a);
	}

	@Override
	public IBlockState func_176203_a(int meta)
	{
		// Meta goes straight into AGE with no range check, and func_176201_c returns AGE
		// unchanged, so the number and the age are the same value.
		return func_176223_P().func_177226_a(AGE, meta);
	}

	@Override
	public int func_176201_c(IBlockState state)
	{
		return state.func_177229_b(AGE);
	}

	@Override
	protected BlockStateContainer func_180661_e()
	{
		return new BlockStateContainer(this, AGE);
	}

	@Override
	public boolean canHarvestWithDart(World worldIn, BlockPos posIn, IBlockState state)
	{
		return isGrown(state);
	}
}
