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

public class BlockBoneLantern
		extends BlockBaseLantern
{
	public BlockBoneLantern()
	{
		super(true);
	}
	
	/**
	 * The bottom sits at 13.2/64 = 0.20625, x and z run from 0.28125 to 0.71875, and the top is at
	 * 1.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(18 / 64D, 13.2 / 64D, 18 / 64D, 46 / 64D, 1, 46 / 64D);
	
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
		// This uses the same center and radius 12 as the base light, with its own color, and is
		// reached only while ENABLED.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
				pos.func_177952_p() + 0.5).color(0xFFDD05, false).radius(12).build();
	}
}
