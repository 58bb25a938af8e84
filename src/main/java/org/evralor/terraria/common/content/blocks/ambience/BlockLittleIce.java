/*
 * Defines a one-cell, low ice decoration for snowy surfaces that entities pass through. It
 * vanishes as soon as the block beneath no longer has a solid top face. Support is checked both in
 * canPoppableStay and in the neighbour-change hook. The remaining overrides report the block as
 * not opaque and not full, with no solid sides, and give it a shallow outline. It does not
 * override breaking, so removing it spawns no worm.
 */
package org.evralor.terraria.common.content.blocks.ambience;

import com.zeitheron.hammercore.api.INoItemBlock;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.ICaveFormableBlock;
import org.evralor.terraria.api.blocks.IPoppableBlock;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.common.data.world.harvest.BlockHarvestManager;
import org.evralor.terraria.init.TagsTC;

public class BlockLittleIce
		extends BlockBaseTC
		implements INoItemBlock, ICaveFormableBlock, IPoppableBlock, IFloodableBlock
{
	public BlockLittleIce()
	{
		super(Material.field_151576_e);
		this.toolType = BlockHarvestManager.ToolTypeBase.PICKAXE;
		this.minToolPower = 1.0F;
		this.toolMineModifier = 100.0F;
		
		canCollide = false;
		
		addToTag(TagsTC.Blocks.SURFACE_DECOR_SNOW);
	}
	
	@Override
	public boolean canPoppableStay(World world, BlockPos pos, IBlockState state)
	{
		return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// This is the same test as canPoppableStay, written inline, so the two must be kept in
		// step. When support is lost, the cell becomes air and nothing drops.
		if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175698_g(pos);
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
	
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	/**
	 * The outline covers the full footprint but is only 0.2 × 1.875 ≈ 0.375 blocks tall.
	 */
	public final AxisAlignedBB aabb = new AxisAlignedBB(0, 0, 0, 1, 0.2F * 1.875F, 1);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
}
