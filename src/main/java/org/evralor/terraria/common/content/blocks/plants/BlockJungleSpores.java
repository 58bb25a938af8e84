/*
 * Builds a low jungle-spore plant on jungle grass that glows. When the coloured-light system is
 * active, the spores give a green coloured light there. Otherwise they fall back to a plain
 * vanilla light level.
 */
package org.evralor.terraria.common.content.blocks.plants;

import com.zeitheron.hammercore.api.lighting.ColoredLight;
import com.zeitheron.hammercore.api.lighting.ColoredLightManager;
import com.zeitheron.hammercore.api.lighting.impl.IGlowingBlock;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.evralor.terraria.init.BlocksTC;

/**
 * Glowing jungle spores growing on jungle grass; cut, they give themselves as an item.
 */
public class BlockJungleSpores
		extends BlockAbstractGrass
		implements IGlowingBlock
{
	final AxisAlignedBB aabb = new AxisAlignedBB(.25, 0, .25, .75, .5, .75);
	
	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos)
	{
		// The box is half a block tall and moves with the random offset.
		return aabb.func_191194_a(state.func_191059_e(source, pos));
	}
	
	@Override
	public boolean isSoil(IBlockState state)
	{
		return state.func_177230_c() == BlocksTC.GRASS_JUNGLE;
	}
	
	@Override
	public ColoredLight produceColoredLight(World world, BlockPos pos, IBlockState state, float partialTicks)
	{
		// The light is centred over the block at 0.3 height, with a radius of 4 blocks; the false
		// argument goes to the builder's color call.
		return ColoredLight.builder().pos(pos.func_177958_n() + 0.5, pos.func_177956_o() + 0.3, pos.func_177952_p() + 0.5).color(0x9CFF3A, false).radius(4).build();
	}
	
	@Override
	public int getLightValue(IBlockState state, IBlockAccess world, BlockPos pos)
	{
		// The vanilla light is 0 while coloured light is on, so the area is not lit twice, and 5
		// when it is off.
		return ColoredLightManager.isColoredLightActive() ? 0 : 5;
	}
}
