package org.evralor.terraria.api.blocks;

/**
 * A non-solid block that a house check treats as air inside the room.
 */
public interface IHouseAir
{
}
