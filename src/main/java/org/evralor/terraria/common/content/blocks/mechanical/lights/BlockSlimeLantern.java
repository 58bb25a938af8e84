/*
 * A lantern built with super(true) that gives 0x3AC0FF coloured light of radius 12; all its other
 * behaviour comes from BlockBaseLantern.
 */
package org.evralor.terraria.common.content.blocks.mechanical.lights;

import com.zeitheron.hammercore.api.lighting.ColoredLight;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockSlimeLantern
		extends BlockBaseLantern
{
	public BlockSlimeLantern()
	{
		super(true);
	}
	
	@Override
	protected ColoredLight produceColoredLight(World world, BlockPos pos, float partialTicks)
	{
		// Adding 0.5 on each axis puts the light at the block's centre.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5).color(0x3AC0FF, false).radius(12).build();
	}
}
