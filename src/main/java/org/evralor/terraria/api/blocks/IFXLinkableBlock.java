package org.evralor.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.common.content.tiles.TileLinkable;

/**
 * A multiblock that spawns its effects (steam, bubbles, flames) from its tile every tick.
 */
public interface IFXLinkableBlock
{
	/**
	 * Called every tick, so the work done here should stay cheap.
	 */
	void spawnFX(World world, BlockPos pos, IBlockState state, TileLinkable tile);
}
