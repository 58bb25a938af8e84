package org.evralor.terraria.common.content.tiles.storage;

/**
 * A barrel stores like a chest, under its own tile id.
 */
public class TileBarrel
		extends TileChest
{
}
