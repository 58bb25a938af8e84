/*
 * Holds the ids of one player's completed achievements as a set saved under "Completed".
 * completeAchievement adds an id once, and only a first completion marks the player data changed
 * and logs a line with the player's last seen name.
 */
package org.evralor.terraria.common.data.player.impl;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.achievements.Achievement;
import org.evralor.terraria.common.data.player.BasePlayerDataTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * The achievements the player completed.
 */
public class PlayerAchievementData
		extends BasePlayerDataTC
{
	public final Set<ResourceLocation> completed = new HashSet<>();

	public PlayerAchievementData(PlayerDataTC data)
	{
		super(data);
	}

	/**
	 * @return true if it was completed just now.
	 */
	public boolean completeAchievement(Achievement achievement)
	{
		// Null, or an id already in the set, returns false with no dirty mark and no log, so
		// repeated triggers do nothing.
		if(achievement == null || !completed.add(achievement.getId()))
			return false;
		// Only reached for a new id, so the data is marked changed once per achievement.
		data.markDirty();
		TerrariaCraft.LOG.info("{} completed achievement {}", data.lastSeenName, achievement.getId());
		return true;
	}

	@Override
	public void writeToNBT(NBTTagCompound nbt)
	{
		NBTTagList list = new NBTTagList();
		for(ResourceLocation rl : completed)
			list.func_74742_a(new NBTTagString(rl.toString()));
		nbt.func_74782_a("Completed", list);
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		// Cleared first so loading replaces the set.
		completed.clear();
		NBTTagList list = nbt.func_150295_c("Completed", Constants.NBT.TAG_STRING);
		for(int i = 0; i < list.func_74745_c(); ++i)
			completed.add(new ResourceLocation(list.func_150307_f(i)));
	}
}
