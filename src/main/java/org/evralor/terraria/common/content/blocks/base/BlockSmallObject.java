/*
 * Base for small decorative blocks that need support from below: hasSupport accepts a solid top or
 * a furniture top, neighbour updates break the block with drops once that support is gone, and the
 * render and shape overrides keep it from acting as a full cube. Facing adds a horizontal
 * direction stored in metadata and allows placement only where there is support.
 */
package org.evralor.terraria.common.content.blocks.base;

import com.zeitheron.hammercore.internal.blocks.base.IBlockHorizontal;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.BlockProperties;
import org.evralor.terraria.api.blocks.IFurnitureBlock;

/**
 * A small object set on the ground or on furniture (a pot, a ball, a book); it breaks when what
 * holds it goes. It is no full cube and lets light through.
 */
public abstract class BlockSmallObject
		extends BlockBaseTC
{
	public BlockSmallObject(Material material)
	{
		super(material);
	}
	
	/**
	 * A solid top below, or furniture below that takes things on top.
	 */
	protected boolean hasSupport(World world, BlockPos pos)
	{
		// The furniture test is reached only when the block below has no solid top.
		return world.isSideSolid(pos.func_177977_b(), EnumFacing.UP) || IFurnitureBlock.isTopSolid(world, pos.func_177977_b());
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// The parent's neighbour handling is not called, so support is the only rule applied here.
		if(!hasSupport(worldIn, pos))
			worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149730_j(IBlockState state)
	{
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		// CUTOUT draws texture pixels either fully shown or fully hidden, with no blending.
		return BlockRenderLayer.CUTOUT;
	}
	
	/**
	 * A small object turned away from the placer; it may be placed wherever it has support.
	 */
	public abstract static class Facing
			extends BlockSmallObject
			implements IBlockHorizontal
	{
		public Facing(Material material)
		{
			super(material);
		}
		
		@Override
		public boolean func_176198_a(World worldIn, BlockPos pos, EnumFacing side)
		{
			// Support is checked whichever side was clicked.
			return hasSupport(worldIn, pos);
		}
		
		@Override
		public IBlockState getStateForPlacement(World world, BlockPos pos, EnumFacing facing, float hitX, float hitY, float hitZ, int meta, EntityLivingBase placer, EnumHand hand)
		{
			// The state faces opposite to the placer's look: a player facing north sets facing
			// south, towards the player.
			return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, placer.func_174811_aO().func_176734_d());
		}
		
		@Override
		protected BlockStateContainer func_180661_e()
		{
			return new BlockStateContainer(this, BlockProperties.HORIZONTAL_FACING);
		}
		
		@Override
		public int func_176201_c(IBlockState state)
		{
			// The horizontal index 0 to 3 (south, west, north, east) is the metadata, and
			// getStateFromMeta below maps it back, so north stores 2 and reads back as north.
			return state.func_177229_b(BlockProperties.HORIZONTAL_FACING).func_176736_b();
		}
		
		@Override
		public IBlockState func_176203_a(int meta)
		{
			return func_176223_P().func_177226_a(BlockProperties.HORIZONTAL_FACING, EnumFacing.func_176731_b(meta));
		}
	}
}
