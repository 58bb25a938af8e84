package org.evralor.terraria.common.content.blocks.simple;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.utils.weighteddrops.WeightedRandomF;

/**
 * A small find lying on a beach (a shell, a starfish). Every pile, and every other block added
 * with addPile, goes into one weighted list that beaches pick from.
 */
public class BlockBeachPile
		extends BlockBaseTC
		implements WeightedRandomF.IWeightedElement
{
	private static final List<Block> PILES = new ArrayList<>();
	private static final List<WeightedRandomF.IWeightedElement> WEIGHTED = new ArrayList<>();
	
	public static <T extends Block & WeightedRandomF.IWeightedElement> void addPile(T pile)
	{
		if(PILES.contains(pile)) return;
		PILES.add(pile);
		WEIGHTED.add(pile);
	}
	
	public static List<Block> getPiles()
	{
		return Collections.unmodifiableList(PILES);
	}
	
	/**
	 * A pile picked by weight, or null while none is registered.
	 */
	@Nullable
	public static Block getRandomPile(Random rand)
	{
		return (Block) WeightedRandomF.getRandomItem(rand, WEIGHTED);
	}
	
	final AxisAlignedBB aabb = new AxisAlignedBB(0.25, 0, 0.25, 0.75, 0.1875, 0.75);
	protected final float weight;
	
	public BlockBeachPile(float weight)
	{
		super(Material.field_151576_e);
		this.weight = weight;
		minToolPower = 0F;
		toolMineModifier = 10F;
		canCollide = false;
		inTab(ItemTabsTC.TI_BACKGROUND_OBJECTS);
	}
	
	@Override
	protected void registerHook()
	{
		addPile(this);
	}
	
	@Override
	public float getWeight()
	{
		return weight;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return super.func_176196_c(worldIn, pos) && worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP)) worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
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
}
