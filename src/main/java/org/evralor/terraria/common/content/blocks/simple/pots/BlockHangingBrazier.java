/*
 * Lights the hanging pot in two ways. It gives a coloured light for the coloured light system, and
 * a plain light value that counts only while that system is off.
 */
package org.evralor.terraria.common.content.blocks.simple.pots;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A hanging pot holding fire: it lights its surroundings.
 */
public class BlockHangingBrazier
		extends BlockHangingPot
		implements IGlowingBlock
{
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// Centred at +0.5 on each axis, with colour 0xFF8C00 and radius 12.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.5, pos.func_177952_p() + 0.5).color(0xFF8C00, false).radius(12).build();
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// Returns 0 while coloured light is active, so the block is not lit twice; otherwise it
		// returns 13.
		return ColoredLightManager.isColoredLightActive() ? 0 : 13;
	}
}
