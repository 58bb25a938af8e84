package org.evralor.terraria.api.blocks;

/**
 * A bed: a player's spawn point stays valid while a bed stands there.
 */
public interface IBedBlock
{
}
