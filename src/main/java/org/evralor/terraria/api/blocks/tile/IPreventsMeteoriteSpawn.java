package org.evralor.terraria.api.blocks.tile;

/**
 * Impossible while this TE is in the cube.
 */
public interface IPreventsMeteoriteSpawn
{
}
