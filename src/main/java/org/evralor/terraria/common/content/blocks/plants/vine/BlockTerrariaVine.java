/*
 * Builds an abstract hanging vine that subclasses tie to a holder grass. A vine stays only while
 * the block above is its holder or a vine of the same block. Any neighbour change re-checks this
 * and breaks the vine without drops, so removing the holder lets the break run down the chain.
 * growFrom lengthens a vine downward from the holder, up to maxLength blocks. The vine has no
 * collision, counts as a ladder and can be replaced by placement.
 */
package org.evralor.terraria.common.content.blocks.plants.vine;

import com.zeitheron.hammercore.api.INoItemBlock;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;

/**
 * A vine hanging from the underside of its grass (or from more vine). It can be climbed and breaks
 * when what holds it goes.
 */
public abstract class BlockTerrariaVine
		extends BlockBaseTC
		implements INoItemBlock
{
	final AxisAlignedBB aabb = new AxisAlignedBB(.125, 0, .125, .875, 1, .875);
	/**
	 * The most vine blocks growFrom will chain under one holder.
	 */
	protected int maxLength = 12;
	
	public BlockTerrariaVine(String name)
	{
		super(Material.field_151582_l);
		func_149663_c("vines/" + name);
		func_149672_a(SoundTypesTC.GRASS);
		canCollide = false;
		minToolPower = 0F;
		toolMineModifier = 10F;
	}
	
	/**
	 * The grass this vine hangs from.
	 */
	public abstract boolean isHolder(IBlockState state);
	
	public boolean canHangAt(IBlockAccess world, BlockPos pos)
	{
		// The comparison with == this means that only this exact vine block counts as support, not
		// other vine types.
		IBlockState up = world.func_180495_p(pos.func_177984_a());
		return up.func_177230_c() == this || isHolder(up);
	}
	
	/**
	 * Lengthens the vine hanging under the grass at pos by one block, or starts it; whether a
	 * block was placed.
	 */
	public boolean growFrom(World world, BlockPos pos)
	{
		// pos must be the holder block itself, not a vine.
		if(!isHolder(world.func_180495_p(pos))) return false;
		BlockPos at = pos.func_177977_b();
		int length = 0;
		// The loop walks down through the existing vine and counts its blocks until it reaches a
		// block that is not this vine.
		while(world.func_180495_p(at).func_177230_c() == this)
		{
			// With maxLength 12 and 11 vines, the count reaches 11, so growth places a twelfth.
			// With 12 vines the count hits 12 and the method returns false.
			if(++length >= maxLength) return false;
			at = at.func_177977_b();
		}
		// Growth is refused into an unloaded chunk or a non-air block, so the vine never
		// overwrites anything.
		if(!world.func_175667_e(at) || !world.func_175623_d(at)) return false;
		// Flag 2 sends the change to clients without a neighbour update. The result is whether the
		// set succeeded.
		return world.func_180501_a(at, func_176223_P(), 2);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Placement needs both the normal checks and a holder or a vine directly above.
		return super.func_176196_c(worldIn, pos) && canHangAt(worldIn, pos);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// Any neighbour change re-checks support. Passing false to destroyBlock means a vine that
		// loses its support drops nothing.
		if(!canHangAt(worldIn, pos)) worldIn.func_175655_b(pos, false);
	}
	
	@Override
	public boolean isLadder(IBlockState state, IBlockAccess world, BlockPos pos, EntityLivingBase entity)
	{
		return true;
	}
	
	/**
	 * Left empty, so the vine adds no collision boxes and entities pass through it.
	 */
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
	public boolean func_176200_f(IBlockAccess worldIn, BlockPos pos)
	{
		// Placing another block on the vine's spot replaces the vine.
		return true;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		// Drawn in the cutout layer, so the transparent pixels of the vine texture are not drawn.
		return BlockRenderLayer.CUTOUT;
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
