/*
 * Raises the wearer's pickupRange to at least 3 on each wear tick.
 */
package org.evralor.terraria.common.content.items.artifact.mana;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Celestial magnet: mana stars are picked up from further away.
 */
public class ItemCelestialMagnet
		extends ItemBaseArtifactTC
{
	public ItemCelestialMagnet()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Math.max means a second magnet or the celestial cuffs never push the range past 3, and a
		// larger range is never lowered.
		data.pickupRange = Math.max(data.pickupRange, 3F);
	}
}
