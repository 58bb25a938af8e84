/*
 * Declares a translucent small block with one fixed box. Its placement test adds hasSupport to the
 * inherited check, and it reports no side as solid.
 */
package org.evralor.terraria.common.content.blocks.furniture;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.api.blocks.SoundTypesTC;
import org.evralor.terraria.common.content.blocks.base.BlockSmallObject;
import org.evralor.terraria.init.ItemTabsTC;
import org.evralor.terraria.init.TagsTC;

/**
 * A glowing glass ball on a stand, set on the ground or on furniture; crystal ball recipes need
 * one nearby.
 */
public class BlockCrystalBall
		extends BlockSmallObject
{
	/**
	 * The footprint is 12 px square, centred in the block from 2 to 14 on x and z, and 15 px high.
	 */
	public static final AxisAlignedBB BALL_AABB = new AxisAlignedBB(2F / 16F, 0, 2F / 16F, 14F / 16F, 15F / 16F, 14F / 16F);
	
	public BlockCrystalBall()
	{
		super(Material.field_151592_s);
		func_149672_a(SoundTypesTC.SHATTER);
		func_149711_c(1.5F);
		func_149715_a(0.5F);
		minToolPower = 0;
		toolMineModifier = 0.05F;
		inTab(ItemTabsTC.TI_CRAFTING_STATIONS);
		addToTag(TagsTC.Blocks.PREVENT_METEORITE_SPAWN);
	}
	
	@Override
	public boolean func_176196_c(World worldIn, BlockPos pos)
	{
		// Both checks must pass. Because && short-circuits, hasSupport is only asked once the
		// inherited check has returned true.
		return super.func_176196_c(worldIn, pos) && hasSupport(worldIn, pos);
	}
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return BALL_AABB;
	}
	
	@Override
	public boolean isSideSolid(IBlockState base_state, IBlockAccess world, BlockPos pos, EnumFacing side)
	{
		// False for every side, state and position, so nothing can count on any face of the ball.
		return false;
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public BlockRenderLayer func_180664_k()
	{
		// A fixed layer; it cannot be changed per instance.
		return BlockRenderLayer.TRANSLUCENT;
	}
}
