/*
 * Counts the garden gnome timer down each tick and adds 0.2 to the luck calculation while the
 * timer is above zero.
 */
package org.evralor.terraria.common.data.player.impl;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;

import org.evralor.terraria.api.events.calc.GetLuckEvent;
import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Luck sources kept on the player: a garden gnome nearby gives 0.2 luck while its time lasts.
 */
public class PlayerLuckData
		extends BasePlayerDataTC
		implements ITickable
{
	public int gnomeTime;

	public PlayerLuckData(PlayerDataTC data)
	{
		super(data);
	}

	public void handle(GetLuckEvent e)
	{
		// Adds to the event's current value, so luck from other sources already applied is kept.
		if(gnomeTime > 0)
			e.setNewValue(e.getNewValue() + 0.2F);
	}

	@Override
	public void func_73660_a()
	{
		// Stops at 0, so the timer never goes negative.
		if(gnomeTime > 0) --gnomeTime;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Gnome", gnomeTime);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		gnomeTime = nbt.func_74762_e("Gnome");
	}
}
