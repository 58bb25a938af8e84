/*
 * Holds one block reach multiplier per player, saved under Value.
 */
package org.evralor.terraria.common.data.player.impl;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Multiplier of the player's block reach (1 is normal).
 */
public class PlayerReachData
		extends BasePlayerDataTC
{
	public float reachMultiplier = 1F;

	public PlayerReachData(PlayerDataTC data)
	{
		super(data);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74776_a("Value", reachMultiplier);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// A missing Value reads back as 1 rather than 0, leaving reach unchanged.
		reachMultiplier = nbt.func_74764_b("Value") ? nbt.func_74760_g("Value") : 1F;
	}
}
