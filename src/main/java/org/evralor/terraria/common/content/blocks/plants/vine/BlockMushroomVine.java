/*
 * Names the vine "mushroom" and takes glowing grass as its only holder.
 */
package org.evralor.terraria.common.content.blocks.plants.vine;

import net.minecraft.block.state.IBlockState;

import org.evralor.terraria.init.BlocksTC;

/**
 * A glowing-mushroom vine hanging from glowing grass.
 */
public class BlockMushroomVine
		extends BlockTerrariaVine
{
	public BlockMushroomVine()
	{
		super("mushroom");
	}
	
	@Override
	public boolean isHolder(IBlockState state)
	{
		return state.func_177230_c() == BlocksTC.GRASS_GLOWING;
	}
}
