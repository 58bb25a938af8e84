/*
 * Holds one enemy spawn rate multiplier per player, saved under Value.
 */
package org.evralor.terraria.common.data.player.impl;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Multiplier of the enemy spawn rate around the player (1 is normal).
 */
public class PlayerMobSpawnData
		extends BasePlayerDataTC
{
	public float spawnRateMultiplier = 1F;

	public PlayerMobSpawnData(PlayerDataTC data)
	{
		super(data);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74776_a("Value", spawnRateMultiplier);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// A save without Value reads as 1, the normal rate, rather than 0.
		spawnRateMultiplier = nbt.func_74764_b("Value") ? nbt.func_74760_g("Value") : 1F;
	}
}
