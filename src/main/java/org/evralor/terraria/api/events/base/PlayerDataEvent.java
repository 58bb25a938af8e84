package org.evralor.terraria.api.events.base;

import net.minecraftforge.event.entity.player.PlayerEvent;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * An event about a player, carrying the player's data of the mod.
 */
public class PlayerDataEvent
		extends PlayerEvent
{
	public final PlayerDataTC data;

	public PlayerDataEvent(PlayerDataTC data)
	{
		// The player is taken from the data, so the data must not be null.
		super(data.getPlayer());
		this.data = data;
	}

	public PlayerDataTC getPlayerData()
	{
		return data;
	}
}
