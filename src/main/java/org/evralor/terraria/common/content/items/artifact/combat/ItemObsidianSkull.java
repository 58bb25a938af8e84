/*
 * Blocks only the BURNING buff from the wearer and has no per-tick behaviour of its own.
 */
package org.evralor.terraria.common.content.items.artifact.combat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

/**
 * Obsidian skull: keeps burning off the wearer.
 */
public class ItemObsidianSkull
		extends ItemBaseArtifactTC
{
	public ItemObsidianSkull()
	{
		hasTooltip = true;
	}

	@Override
	public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, BuffBase buff, PlayerDataTC data)
	{
		// Reference equality, so only the BuffsTC.BURNING instance matches; a null buff gives
		// false.
		return buff == BuffsTC.BURNING;
	}
}
