/*
 * Defines a lantern block on BlockBaseLantern that sets only its fixed box, its cutout render
 * layer and the color of a radius-12 light centered on the block.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockHangingJackOLantern
		extends BlockBaseLantern
{
	public BlockHangingJackOLantern()
	{
		super(true);
	}
	
	/**
	 * One box per instance, returned for every state: x and z run from 0.28125 to 0.71875 (0.4375
	 * wide, centered) and y starts just under 0.1625.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(0.28125, 0.16249999403953552, 0.28125, 0.71875, 1, 0.71875);
	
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
		// Adds .5 to each coordinate of pos so the light sits at the block's center.
		return ColoredLight.builder().pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5).color(16770897, false).radius(12F).build();
	}
}
