/*
 * Carries a sweeping melee swing's arc angle and reach through the event bus. Both start at the
 * values passed in, and listeners overwrite them; the poster reads the final pair back after
 * posting.
 */
package org.evralor.terraria.api.events.calc;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.common.eventhandler.Cancelable;

import org.evralor.terraria.api.events.base.PlayerDataEvent;
import org.evralor.terraria.api.items.weaponry.IAoEMeleeWeapon;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A sweeping weapon is swung; listeners may change its arc and reach, cancelling stops the swing.
 */
@Cancelable
public class GetAoEAttackDataEvent
		extends PlayerDataEvent
{
	public final IAoEMeleeWeapon weapon;
	public final ItemStack stack;
	/**
	 * No bounds are applied, so whatever a listener sets, including zero or negatives, comes back
	 * as is.
	 */
	protected float newAngle, newRange;

	public GetAoEAttackDataEvent(PlayerDataTC data, IAoEMeleeWeapon weapon, ItemStack stack, float angle, float range)
	{
		super(data);
		this.weapon = weapon;
		this.stack = stack;
		this.newAngle = angle;
		this.newRange = range;
	}

	public float getNewAngle()
	{
		return newAngle;
	}

	public void setNewAngle(float angle)
	{
		this.newAngle = angle;
	}

	public float getNewRange()
	{
		return newRange;
	}

	public void setNewRange(float range)
	{
		this.newRange = range;
	}
}
