/*
 * A lantern variant that changes only the box and the light color on top of the base lantern's
 * behavior.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockCariageLantern
		extends BlockBaseLantern
{
	public BlockCariageLantern()
	{
		super(true);
	}
	
	/**
	 * This box is wider than most at 16/64 = 0.25 to 48/64 = 0.75 on x and z (half a block), and
	 * it runs from 0 to 1 on y.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(16 / 64D, 0 / 64D, 16 / 64D, 48 / 64D, 1, 48 / 64D);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	public BlockRenderLayer func_180664_k()
	{
		return BlockRenderLayer.CUTOUT;
	}
	
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// This keeps the base center and radius 12; the color value matches the brass and caged
		// lanterns.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
				pos.func_177952_p() + 0.5).color(0xFFE751, false).radius(12).build();
	}
}
