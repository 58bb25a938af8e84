package org.evralor.terraria.common.content.items.artifact.combat;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Cross necklace: the time the wearer cannot be hurt again after a hit is doubled.
 */
public class ItemCrossNecklace
		extends ItemBaseArtifactTC
{
	public ItemCrossNecklace()
	{
		hasTooltip = true;
	}

	/**
	 * Runs on both sides. Math.max keeps any larger value of field_70172_ad already set, so
	 * doubling never shortens it.
	 */
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Just hit this tick: the full hurt time is still ahead.
		if(player.field_70737_aN > 0 && player.field_70737_aN == player.field_70738_aO)
			player.field_70172_ad = Math.max(player.field_70172_ad, player.field_70771_an * 2);
	}
}
