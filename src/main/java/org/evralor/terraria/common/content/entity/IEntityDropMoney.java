/*
 * Lets a money-dropping entity turn its coin drop off through a TCDropMoney flag in its entity
 * data; drops stay on while the flag is absent or the implementer is not an Entity.
 */
package org.evralor.terraria.common.content.entity;

import com.zeitheron.hammercore.utils.base.Cast;

import net.minecraft.entity.Entity;

public interface IEntityDropMoney
{
	int getBaseCoins();
	
	default boolean shouldDropMoneyUponDeath()
	{
		return Cast.optionally(this, Entity.class)
				.map(ent -> !ent.getEntityData().func_74764_b("TCDropMoney") || ent.getEntityData().func_74767_n("TCDropMoney"))
				.orElse(true);
	}
	
	default void setDropMoneyUponDeath(boolean drop)
	{
		Cast.optionally(this, Entity.class)
				.ifPresent(ent -> ent.getEntityData().func_74757_a("TCDropMoney", drop));
	}
}
