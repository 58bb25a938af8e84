package org.evralor.terraria.api.blocks;

/**
 * A small decoration (rock, pile, icicle ...) that cave generation places on cave surfaces.
 */
public interface ICaveFormableBlock
		extends IPoppableBlock
{
}
