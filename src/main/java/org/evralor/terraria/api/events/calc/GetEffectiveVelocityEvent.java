package org.evralor.terraria.api.events.calc;

import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;

/**
 * A projectile's launch speed is being worked out: (weapon + projectile velocity) * mult + add.
 */
public class GetEffectiveVelocityEvent
		extends Event
{
	public final EntityGeneralAmmo ammo;
	/**
	 * The defaults leave the speed unchanged. With mult 1.5 and add 0.5, a speed of 2 becomes 3.5.
	 */
	protected float mult = 1F, add = 0F;

	public GetEffectiveVelocityEvent(EntityGeneralAmmo ammo)
	{
		this.ammo = ammo;
	}

	public float getMult()
	{
		return mult;
	}

	public void setMult(float mult)
	{
		this.mult = mult;
	}

	public float getAdd()
	{
		return add;
	}

	public void setAdd(float add)
	{
		this.add = add;
	}
}
