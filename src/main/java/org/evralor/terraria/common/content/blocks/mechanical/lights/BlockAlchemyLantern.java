/*
 * A lantern variant that keeps the base lantern's state, placement, support and signal handling,
 * and only changes its box and the colored light it gives off while enabled.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.BlockRenderLayer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockAlchemyLantern
		extends BlockBaseLantern
{
	public BlockAlchemyLantern()
	{
		super(true);
	}
	
	/**
	 * The box spans 18/64 = 0.28125 to 46/64 = 0.71875 on x and z, and runs from 14/64 = 0.21875
	 * up to 1 on y.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(18 / 64D, 14 / 64D, 18 / 64D, 46 / 64D, 1, 46 / 64D);
	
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
		// This uses the base's center of pos + 0.5 and radius 12, with its own color value.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
				pos.func_177952_p() + 0.5).color(0xB3FF42, false).radius(12).build();
	}
}
