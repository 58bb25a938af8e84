package org.evralor.terraria.api.entity;

import org.evralor.terraria.common.content.entity.api.EntityProps;

/**
 * An entity of the mod with its properties (health, damage, defense, knockback resistance ...).
 */
public interface IEntityTC
{
	/**
	 * Unrelated to the static IEntityState.getEntityProperties, which takes an entity.
	 */
	EntityProps getEntityProperties();
}
