/*
 * Player-data event that asks whether gravity can be toggled. The answer starts false, and
 * setCanToggle can only turn it on.
 */
package org.evralor.terraria.api.events.tools;

import org.evralor.terraria.api.events.base.PlayerDataEvent;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class CanPlayerToggleGravityEvent
		extends PlayerDataEvent
{
	/**
	 * Public, so a listener can also write it directly, including back to false.
	 */
	public boolean canToggle;
	
	public CanPlayerToggleGravityEvent(PlayerDataTC data)
	{
		super(data);
	}
	
	public void setCanToggle()
	{
		this.canToggle = true;
	}
	
	public boolean canToggle()
	{
		return canToggle;
	}
}
