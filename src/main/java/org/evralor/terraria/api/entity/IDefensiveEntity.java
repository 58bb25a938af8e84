package org.evralor.terraria.api.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLivingBase;

import org.evralor.terraria.api.enums.EnumDamageType;

/**
 * An entity with a defense value that reduces the damage of the mod's attacks.
 */
public interface IDefensiveEntity
{
	/**
	 * The attacker may be null, so implementations must not rely on one.
	 */
	float getEntityDefense(@Nullable EntityLivingBase attacker, EnumDamageType against);

	/**
	 * By default no damage type is ignored.
	 */
	default boolean isImmuneTo(@Nullable EntityLivingBase attacker, EnumDamageType typeOfDamage)
	{
		return false;
	}
}
