package org.evralor.terraria.api.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

/**
 * A projectile or trap that hurts with a damage source of its own.
 */
public interface ICustomDamageSourceEntity
{
	/**
	 * Built per hit, so the source may depend on the victim.
	 */
	DamageSource createDamage(Entity victim);
}
