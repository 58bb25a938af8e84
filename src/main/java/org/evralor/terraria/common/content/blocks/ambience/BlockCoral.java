/*
 * Defines a placeable coral block that needs a solid top face beneath it and a spot that FluidAPI
 * accepts for floodable blocks. It breaks with drops as soon as either condition fails.
 * func_176196_c holds the placement rule, and the neighbour-change and on-added hooks both reuse
 * it, so one rule governs both placing the coral and keeping it. It adds no collision boxes and
 * only withstands fluids between 18 and 42 degrees Celsius. It registers itself as a beach pile
 * and carries a weight of 25 for weighted random selection.
 */
package org.evralor.terraria.common.content.blocks.ambience;

import java.util.List;

import javax.annotation.Nonnull;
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
import net.minecraftforge.fluids.Fluid;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.content.blocks.simple.BlockBeachPile;
import org.evralor.terraria.common.content.fluids.FluidAPI;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.utils.weighteddrops.WeightedRandomF;

public class BlockCoral
		extends BlockBaseTC
		implements IFloodableBlock, WeightedRandomF.IWeightedElement
{
	public BlockCoral()
	{
		super(Material.field_151589_v);
		func_149672_a(SoundTypesTC.COMMON);
		inTab(ItemTabsTC.TI_BUILDING);
		minToolPower = 1F;
		toolMineModifier = .2F;
		toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
		
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public void registerHook()
	{
		BlockBeachPile.addPile(this);
	}
	
	/**
	 * No boxes are added to the list, so entities pass through the coral.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
	{
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		return FluidAPI.canPlaceFloodableBlock(this, worldIn, pos) && worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// The placement rule is re-run on every neighbour change. If it fails, the block is
		// destroyed and its items drop.
		if(!func_176196_c(worldIn, pos))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public void func_176213_c(World worldIn, BlockPos pos, IBlockState state)
	{
		// The rule is checked again as soon as the block is added, so coral set somewhere the rule
		// does not hold breaks at once.
		if(!func_176196_c(worldIn, pos))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public boolean canWithstand(World world, BlockPos pos, @Nonnull Fluid fluid)
	{
		float C = FluidAPI.getCelcius(fluid);
		// Both bounds are exclusive: a fluid at 20 degrees passes, while a fluid at exactly 18 or
		// 42 fails.
		return C > 18 && C < 42;
	}
	
	@Override
	public float getWeight()
	{
		return 25F;
	}
}
