/*
 * Raises the wearer's luck to at least 0.05 on every wear tick.
 */
package org.evralor.terraria.common.content.items.artifact.misc;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Lucky coin: raises the wearer's luck.
 */
public class ItemLuckyCoin
		extends ItemBaseArtifactTC
{
	public ItemLuckyCoin()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Uses a max instead of addition, so two coins still give 0.05 and a higher luck from
		// elsewhere is kept.
		data.luck = Math.max(data.luck, 0.05F);
	}
}
