/*
 * Names the vine "jungle" and takes jungle grass as its only holder.
 */
package org.evralor.terraria.common.content.blocks.plants.vine;

import net.minecraft.block.state.IBlockState;

import org.evralor.terraria.init.BlocksTC;

/**
 * A vine hanging from jungle grass.
 */
public class BlockJungleVine
		extends BlockTerrariaVine
{
	public BlockJungleVine()
	{
		super("jungle");
	}
	
	@Override
	public boolean isHolder(IBlockState state)
	{
		return state.func_177230_c() == BlocksTC.GRASS_JUNGLE;
	}
}
