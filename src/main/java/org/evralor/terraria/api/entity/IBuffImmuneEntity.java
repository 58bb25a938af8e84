package org.evralor.terraria.api.entity;

import org.evralor.terraria.api.buffs.BuffBase;

/**
 * An entity that some buffs cannot be applied to at all.
 */
public interface IBuffImmuneEntity
{
	/**
	 * By default the entity shrugs off every debuff.
	 */
	default boolean isCompletelyImmuneToBuff(BuffBase buff)
	{
		// Positive buffs still apply unless this is overridden.
		return !buff.isPositive();
	}
}
