package org.evralor.terraria.api.events;

import java.util.function.Predicate;

import net.minecraftforge.fml.common.eventhandler.Cancelable;

import org.evralor.terraria.api.events.base.PlayerDataEvent;
import org.evralor.terraria.api.items.weaponry.AmmoType;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A player's weapon takes ammo of the accepted types; cancelling keeps the ammo (it is fired
 * without being used up).
 */
@Cancelable
public class PlayerUseAmmoEvent
		extends PlayerDataEvent
{
	/**
	 * Tells which ammo types the weapon accepts, so a listener can decide whether to cancel for
	 * this shot.
	 */
	public final Predicate<AmmoType> typeOfAmmo;

	public PlayerUseAmmoEvent(PlayerDataTC data, Predicate<AmmoType> typeOfAmmo)
	{
		super(data);
		this.typeOfAmmo = typeOfAmmo;
	}
}
