/*
 * Holds the remaining item use cooldown in ticks, never below zero; setCooldown and tick keep it
 * there, and the value is synced and saved under "Cooldown".
 */
package org.evralor.terraria.common.data.player.impl;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * The item use cooldown, in ticks, counted down by tick().
 */
public class PlayerCooldownData
		extends BasePlayerDataTC
{
	int cooldown;

	public PlayerCooldownData(PlayerDataTC data)
	{
		super(data);
	}

	public int getCooldown()
	{
		return cooldown;
	}

	public void setCooldown(int ticks)
	{
		// Negative input clamps to 0, so setCooldown(-5) clears the cooldown.
		cooldown = Math.max(0, ticks);
	}

	public boolean onCooldown()
	{
		return cooldown > 0;
	}

	public boolean noCooldown()
	{
		return cooldown <= 0;
	}

	public void tick()
	{
		// Stops at 0: a cooldown of 3 reaches 0 after three calls and stays there.
		if(cooldown > 0) --cooldown;
	}

	@Override
	public boolean doSync()
	{
		return true;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74768_a("Cooldown", cooldown);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		cooldown = nbt.func_74762_e("Cooldown");
	}
}
