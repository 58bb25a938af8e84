/*
 * Implemented by statue tiles so that a caller can ask them to spawn, with the actual spawning
 * handled by the tile.
 */
package org.evralor.terraria.common.content.tiles.statues.base;

public interface ISpawningStatueTile
{
	void requestSpawn();
}
