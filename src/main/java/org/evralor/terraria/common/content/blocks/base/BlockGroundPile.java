/*
 * Defines ground clutter blocks with a given outline and no collision. When needsGround is set,
 * placement and neighbour updates share one rule: the block below must have a solid top face, and
 * losing it breaks the pile with its drops. Without that flag, the parent's behaviour applies.
 */
package org.evralor.terraria.common.content.blocks.base;

import java.util.List;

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

/**
 * A small thing lying on the ground (gems, shells, a shard, a star): it is walked through and
 * breaks at a touch of any tool. One that needs ground is placed only on a solid top and breaks
 * when that goes.
 */
public class BlockGroundPile
		extends BlockBaseTC
{
	protected final AxisAlignedBB aabb;
	protected final boolean needsGround;
	
	public BlockGroundPile(Material material, AxisAlignedBB aabb, boolean needsGround)
	{
		super(material);
		this.aabb = aabb;
		this.needsGround = needsGround;
		canCollide = false;
		minToolPower = 0F;
		toolMineModifier = 10F;
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Both the parent's placement test and, with needsGround, a solid top on the block below
		// must pass.
		return super.func_176196_c(worldIn, pos) && (!needsGround || worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP));
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		if(!needsGround)
			super.func_189540_a(state, worldIn, pos, blockIn, fromPos);
		else if(!worldIn.isSideSolid(pos.func_177977_b(), EnumFacing.UP))
			worldIn.func_175655_b(pos, true);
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
		// UNDEFINED keeps neighbours that attach by face shape from treating any face here as
		// solid.
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		// Not opaque, so the faces of neighbouring blocks beside it are still drawn.
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
}
