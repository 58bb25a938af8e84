package org.evralor.terraria.api.blocks;

import net.minecraft.block.state.IBlockState;

/**
 * A block that only explosions of at least some power destroy.
 */
public interface IExplosiveResistantBlock
{
	/**
	 * Weaker explosions leave the block standing. The threshold may differ from one state to
	 * another.
	 */
	float getMinExplosivePower(IBlockState state);
}
