package org.evralor.terraria.api.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;

import org.evralor.terraria.api.enums.EnumDamageType;

/**
 * Told about every hit it deals through {@link EnumDamageType}.
 */
public interface IAttackHookEntity
{
	/**
	 * Does nothing by default; intermediate may be null.
	 */
	default void onDamageDealt(Entity victim, float damage, @Nullable Entity intermediate, DamageSource totalSrc, EnumDamageType primaryType)
	{
	}
}
