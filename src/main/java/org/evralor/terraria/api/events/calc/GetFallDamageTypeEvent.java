/*
 * Carries a player's fall damage amount and damage source through the event bus; both start as
 * given, and listeners may replace either through the setters.
 */
package org.evralor.terraria.api.events.calc;

import org.evralor.terraria.api.entity.damage.DamageSourceTC;
import org.evralor.terraria.api.events.base.PlayerDataEvent;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A player takes fall damage; listeners may change the amount or the damage source.
 */
public class GetFallDamageTypeEvent
		extends PlayerDataEvent
{
	protected float damage;
	protected DamageSourceTC type;

	public GetFallDamageTypeEvent(PlayerDataTC data, float damage, DamageSourceTC type)
	{
		super(data);
		this.damage = damage;
		this.type = type;
	}

	public float getDamage()
	{
		return damage;
	}

	public void setDamage(float damage)
	{
		// Stored as given with no clamp, so a listener can set zero.
		this.damage = damage;
	}

	public DamageSourceTC getType()
	{
		return type;
	}

	public void setType(DamageSourceTC type)
	{
		this.type = type;
	}
}
