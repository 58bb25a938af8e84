/*
 * A hanging pot relies on the block above it. isHeld asks whether that block's bottom face is
 * solid; placement requires this, and any neighbour change checks it again and destroys the pot
 * with drops once it fails. The remaining overrides make it a small, non-full block drawn in the
 * cutout layer.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.api.blocks.fluids.IFloodableBlock;
import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A decorative pot that hangs under a solid block and drops when that support goes.
 */
public class BlockHangingPot
		extends BlockBaseTC
		implements IFloodableBlock
{
	/**
	 * 8/16 wide on x and z, running from 4/16 up to the top face, so the pot hangs from the block
	 * above.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(0.25, 0.25, 0.25, 0.75, 1, 0.75);
	
	public BlockHangingPot()
	{
		super(Material.field_151571_B);
		func_149672_a(SoundTypesTC.SHATTER);
		minToolPower = 0F;
		toolMineModifier = 1F;
		inTab(ItemTabsTC.TI_FURNITURE);
	}
	
	protected boolean isHeld(IBlockAccess world, BlockPos pos)
	{
		// Asks the block above through its own isSideSolid for the DOWN face, so that block counts
		// only if it reports that face as solid.
		return world.func_180495_p(pos.func_177984_a()).isSideSolid(world, pos.func_177984_a(), EnumFacing.DOWN);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Placement needs both the usual check and support from above; failing either refuses the
		// spot.
		return super.func_176196_c(worldIn, pos) && isHeld(worldIn, pos);
	}
	
	@Override
	public void func_189540_a(IBlockState state, World worldIn, BlockPos pos, Block blockIn, BlockPos fromPos)
	{
		// This runs on a change to any neighbour, not only the block above; the true flag makes
		// the removal drop the pot.
		if(!isHeld(worldIn, pos)) worldIn.func_175655_b(pos, true);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	/**
	 * No face offers a shape, so nothing that needs a solid face can attach to the pot.
	 */
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		return BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	/**
	 * Both of these report false because the box covers only part of the block.
	 */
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
