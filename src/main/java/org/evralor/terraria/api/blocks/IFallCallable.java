package org.evralor.terraria.api.blocks;

/**
 * A block that reacts to a player landing on it; the wearer's artifacts are told about the fall
 * through a BlockFallParam.
 */
public interface IFallCallable
{
}
