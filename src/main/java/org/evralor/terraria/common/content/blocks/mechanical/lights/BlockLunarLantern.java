/*
 * Describes a lantern block whose light colour comes from its constructor, so one class can back
 * several differently lit lanterns; the light sits at the block centre with radius 12.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockLunarLantern
		extends BlockBaseLantern
{
	/**
	 * Set once by the constructor and read on every produceColoredLight call.
	 */
	protected int color;
	
	public BlockLunarLantern(int soulColor)
	{
		super(true);
		this.color = soulColor;
	}
	
	/**
	 * Spans 9/32 to 23/32 on x and z; the bottom sits 5/64 above the floor of the cell and the top
	 * reaches y = 1.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(.28125, .078125, .28125, .71875, 1, .71875);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		return ColoredLight.builder()
				.pos(pos.func_177958_n() + .5, pos.func_177956_o() + .5, pos.func_177952_p() + .5)
				.color(color, false).radius(12)
				.build();
	}
}
