/*
 * A single-method contract that returns a tile's origin position, so it can be a lambda.
 */
package org.evralor.terraria.api.blocks.tile;

import net.minecraft.util.math.BlockPos;

@FunctionalInterface
public interface ILinkableTile
{
	BlockPos getOrigin();
}
