/*
 * A block with no item that answers as air. It has an invisible render type, isAir and
 * func_176200_f both return true, it adds no collision boxes, and func_149662_c and func_149686_d
 * return false.
 */
package org.evralor.terraria.common.content.blocks.misc;

import com.zeitheron.hammercore.api.INoItemBlock;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.EnumBlockRenderType;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;

/**
 * Air that structures place to mark space they keep clear; it is invisible, has no box and is
 * replaced by anything.
 */
public class BlockCustomAir
		extends BlockBaseTC
		implements INoItemBlock
{
	public BlockCustomAir()
	{
		super(Material.field_151579_a);
		// canCollide is cleared here, and func_185477_a also adds no boxes.
		canCollide = false;
	}
	
	@Override
	public EnumBlockRenderType func_149645_b(IBlockState state)
	{
		return EnumBlockRenderType.INVISIBLE;
	}
	
	@Override
	public boolean isAir(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// True for every state and position, so any code asking isAir treats this block as real
		// air.
		return true;
	}
	
	@Override
	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos)
	{
		return true;
	}
	
	/**
	 * Leaves collidingBoxes untouched, so entities moving through this space find no box from it.
	 */
	@Override
	public void func_185477_a(IBlockState state, World worldIn, BlockPos pos, AxisAlignedBB entityBox, List<AxisAlignedBB> collidingBoxes, @Nullable Entity entityIn, boolean isActualState)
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
}
