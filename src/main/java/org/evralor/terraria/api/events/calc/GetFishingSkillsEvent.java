package org.evralor.terraria.api.events.calc;

import org.evralor.terraria.api.events.base.PlayerDataEvent;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * A player's fishing skill (added to the fishing power) is being worked out; listeners add to it.
 */
public class GetFishingSkillsEvent
		extends PlayerDataEvent
{
	public final float originalValue;
	protected float newValue;

	public GetFishingSkillsEvent(PlayerDataTC data, float value)
	{
		super(data);
		this.originalValue = value;
		this.newValue = value;
	}

	public float getNewValue()
	{
		return newValue;
	}

	public void setNewValue(float value)
	{
		this.newValue = value;
	}

	public void add(float value)
	{
		// Adds to the current value, so several listeners stack. setNewValue overwrites what
		// others added.
		this.newValue += value;
	}
}
