/*
 * Combines burning immunity with the magma stone's ignite-on-hit. Each wear tick hands off to
 * ItemMagmaStone.igniteLastHit, so the fire rules for struck targets live in one place.
 */
package org.evralor.terraria.common.content.items.artifact.combat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

/**
 * Magma skull: an obsidian skull and a magma stone in one.
 */
public class ItemMagmaSkull
		extends ItemBaseArtifactTC
{
	public ItemMagmaSkull()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		ItemMagmaStone.igniteLastHit(player);
	}

	@Override
	public boolean grantsImmunityTo(ItemStack stack, EntityPlayer player, BuffBase buff, PlayerDataTC data)
	{
		// Compares by identity against the single BuffsTC.BURNING instance, so any other buff is
		// let through, including the ON_FIRE buff the stone puts on targets.
		return buff == BuffsTC.BURNING;
	}
}
