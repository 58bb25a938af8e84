package org.evralor.terraria.api.entity;

import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;

/**
 * Runs every client tick of a flying projectile (its trail).
 */
public interface IClientUpdatableAmmo
{
	/**
	 * Does nothing unless overridden.
	 */
	default void onClientUpdate(EntityGeneralAmmo ammo)
	{
	}
}
