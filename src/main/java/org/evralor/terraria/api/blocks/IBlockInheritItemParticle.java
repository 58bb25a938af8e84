package org.evralor.terraria.api.blocks;

/**
 * A block drawn by its tile, with no baked model: its break particles come from its item.
 */
public interface IBlockInheritItemParticle
{
}
