package org.evralor.terraria.api.entity;

import net.minecraft.entity.Entity;

/**
 * An entity (a projectile) whose hits on some victims never become critical.
 */
public interface INoCritDamageEntity
{
	/**
	 * By default every victim is spared critical hits.
	 */
	default boolean disableCriticalDamage(Entity victim)
	{
		return true;
	}
}
