package org.evralor.terraria.api.entity;

/**
 * An attacker whose hits knock back more (or less) than usual.
 */
public interface IKnockingAttackerEntity
{
	/**
	 * Applied as a factor, so 1 leaves the knockback unchanged.
	 */
	float getKnockbackMultiplier();
}
