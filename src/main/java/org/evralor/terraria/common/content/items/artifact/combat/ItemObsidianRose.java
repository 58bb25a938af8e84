package org.evralor.terraria.common.content.items.artifact.combat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Obsidian rose: the wearer stands lava longer before it hurts.
 */
public class ItemObsidianRose
		extends ItemBaseArtifactTC
{
	public ItemObsidianRose()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Math.max keeps a larger capacity set by another item this tick, so copies never stack.
		data.immuneToLavaCapacity = Math.max(data.immuneToLavaCapacity, ItemObsidianRose.LAVA_TICKS);
	}

	/**
	 * Ticks in lava without harm given by the rose.
	 */
	public static final int LAVA_TICKS = 70;
}
