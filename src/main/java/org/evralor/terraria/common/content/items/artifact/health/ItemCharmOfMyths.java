/*
 * Keeps REGENERATION on the wearer by applying a 20-tick, level-0 buff on every wear tick. Its
 * potion-sickness part lives elsewhere: ItemPhilosopherStone.getPotionSicknessFactor checks for
 * this class.
 */
package org.evralor.terraria.common.content.items.artifact.health;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.BuffsTC;

/**
 * Charm of myths: a band of regeneration and a philosopher's stone in one.
 */
public class ItemCharmOfMyths
		extends ItemBaseArtifactTC
{
	public ItemCharmOfMyths()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Renewing the short buff every tick keeps it from running out while the charm is worn.
		// Nothing is applied while field_72995_K is set.
		if(!player.field_70170_p.field_72995_K)
			data.activeBuffs().applyBuff(BuffsTC.REGENERATION, 20, 0);
	}
}
