package org.evralor.terraria.api.items.weaponry;

/**
 * What weapon fires an ammo item (NONE: it is thrown by itself).
 */
public enum AmmoType
{
	NONE,
	/**
	 * Each value other than NONE matches ammo to the launchers firing it.
	 */
	ARROW,
	BULLET,
	DART;
}
