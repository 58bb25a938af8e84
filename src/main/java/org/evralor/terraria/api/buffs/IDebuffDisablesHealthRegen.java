/*
 * Marks debuffs that may stop health regeneration. By default the effect applies only when the
 * player flag is false.
 */
package org.evralor.terraria.api.buffs;

import net.minecraft.entity.player.EntityPlayer;

import org.evralor.terraria.common.data.player.impl.PlayerBuffData;

public interface IDebuffDisablesHealthRegen
{
	default boolean shouldDisableHealthRegen(EntityPlayer entity, PlayerBuffData buffs, int lvl, boolean player)
	{
		return !player;
	}
}
