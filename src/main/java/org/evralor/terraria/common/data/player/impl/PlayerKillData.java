/*
 * Counts kills per entity id string and saves them as one compound of int tags under Kills.
 */
package org.evralor.terraria.common.data.player.impl;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * How many of each kind of entity (by entity id) the player has killed.
 */
public class PlayerKillData
		extends BasePlayerDataTC
{
	public final Map<String, Integer> kills = new HashMap<>();

	public PlayerKillData(PlayerDataTC data)
	{
		super(data);
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagCompound k = new NBTTagCompound();
		// Each map entry becomes an int tag named by its entity id.
		kills.forEach(k::func_74768_a);
		nbt.func_74782_a("Kills", k);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// Loading replaces the counts, and a save without Kills leaves the map empty.
		kills.clear();
		NBTTagCompound k = nbt.func_74775_l("Kills");
		for(String key : k.func_150296_c())
			kills.put(key, k.func_74762_e(key));
	}
}
