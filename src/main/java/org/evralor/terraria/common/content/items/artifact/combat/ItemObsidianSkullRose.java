/*
 * An obsidian skull and an obsidian rose in one. Each wear tick lifts the lava capacity to at
 * least ItemObsidianRose.LAVA_TICKS, which is 70, and grantsImmunityTo blocks BURNING.
 */
package org.evralor.terraria.common.content.items.artifact.combat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

/**
 * Obsidian skull rose: an obsidian skull and an obsidian rose in one.
 */
public class ItemObsidianSkullRose
		extends ItemBaseArtifactTC
{
	public ItemObsidianSkullRose()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Taking the max rather than adding lets lava accessories be worn together. With this and
		// a rose both worn, the capacity stays at 70 instead of reaching 140.
		data.immuneToLavaCapacity = Math.max(data.immuneToLavaCapacity, ItemObsidianRose.LAVA_TICKS);
	}

	@Override
	public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, BuffBase buff, PlayerDataTC data)
	{
		return buff == BuffsTC.BURNING;
	}
}
