/*
 * A lamp variant that changes only the box and light color, and inherits the base CUTOUT layer
 * along with all other lantern behavior.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class BlockDiabolistLamp
		extends BlockBaseLantern
{
	public BlockDiabolistLamp()
	{
		super(true);
	}
	
	/**
	 * The box spans 0.25 to 0.75 on x and z, and 1/64 = 0.015625 up to 1 on y.
	 */
	final AxisAlignedBB aabb = new AxisAlignedBB(16 / 64D, (1 / 64D), 16 / 64D, 48 / 64D, 1, 48 / 64D);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		return aabb;
	}
	
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// This keeps the base center and radius 12 with its own color, and is reached only while
		// ENABLED.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5,
				pos.func_177952_p() + 0.5).color(0xFF9B54, false).radius(12).build();
	}
}
