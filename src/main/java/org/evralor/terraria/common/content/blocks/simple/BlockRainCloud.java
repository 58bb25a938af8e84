/*
 * Cloud that keeps BlockCloud's harmless landing and, on the client, shows water dripping from its
 * underside.
 */
package org.evralor.terraria.common.content.blocks.simple;

import java.util.Random;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * A cloud that rains from its underside when nothing is below it.
 */
public class BlockRainCloud
		extends BlockCloud
{
	@Override
	@SideOnly(Side.CLIENT)
	public void func_180655_c(IBlockState stateIn, World worldIn, BlockPos pos, Random rand)
	{
		// Drops show only while the block directly below is air.
		if(!worldIn.func_175623_d(pos.func_177977_b())) return;
		// Two splash particles per display tick, at random x and z across the whole underside,
		// just below it, moving down at 0.5.
		for(int i = 0; i < 2; ++i)
			worldIn.func_175688_a(EnumParticleTypes.WATER_SPLASH, pos.func_177958_n() + rand.nextDouble(), pos.func_177956_o() - 0.05, pos.func_177952_p() + rand.nextDouble(), 0, -0.5, 0);
	}
}
