/*
 * Builds a thin wooden beam with a centred quarter-width box. It shows a post-end shape on top and
 * bottom and no face shape on its sides. It is neither opaque nor a full cube.
 */
package org.evralor.terraria.common.content.blocks.simple;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockFaceShape;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.evralor.terraria.common.content.blocks.base.BlockBaseTC;
import org.evralor.terraria.init.ItemTabsTC;

/**
 * A thin upright beam standing in the background: it can be walked through.
 */
public class BlockBeam
		extends BlockBaseTC
{
	final AxisAlignedBB aabb = new AxisAlignedBB(0.25, 0, 0.25, 0.75, 1, 0.75);
	
	public BlockBeam()
	{
		super(Material.field_151575_d);
		// canCollide is turned off so the beam can be walked through.
		canCollide = false;
		minToolPower = 0F;
		toolMineModifier = .1F;
		inTab(ItemTabsTC.TI_BUILDING);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public BlockFaceShape func_193383_a(IBlockAccess worldIn, IBlockState state, BlockPos pos, EnumFacing face)
	{
		// Top and bottom report CENTER, so neighbours that check face shapes see a post end there.
		// The sides report UNDEFINED.
		return face == EnumFacing.UP || face == EnumFacing.DOWN ? BlockFaceShape.CENTER : BlockFaceShape.UNDEFINED;
	}
	
	@Override
	public boolean func_149662_c(IBlockState state)
	{
		// Not opaque and not a full cube, so blocks beside the thin beam still render their faces.
		return false;
	}
	
	@Override
	public boolean func_149686_d(IBlockState state)
	{
		return false;
	}
}
