/*
 * Defines a lantern block with a fixed box, the CUTOUT render layer and a radius-12 light centred
 * in its cell.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockPumpkinLantern
		extends BlockBaseLantern
{
	public BlockPumpkinLantern()
	{
		super(true);
	}
	
	/**
	 * Runs from .28125 to .75 on both x and z, so it is 15/32 wide; its bottom sits at 1/10 and it
	 * reaches y = 1.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(.28125, .1, .28125, .75, 1, .75);
	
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
	
	/**
	 * The light position follows pos alone, with +.5 per axis; for example, pos (6, 6, 6) gives
	 * (6.5, 6.5, 6.5).
	 */
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder()
				.pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(0xFFEE82, false)
				.radius(12)
				.build();
	}
}
