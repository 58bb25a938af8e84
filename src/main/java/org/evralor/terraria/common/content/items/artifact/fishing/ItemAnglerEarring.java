/*
 * Adds 10 to the wearer's fishing skill on every wear tick.
 */
package org.evralor.terraria.common.content.items.artifact.fishing;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.items.artifact.typed.IAnglerEarring;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Angler earring: raises the fishing skill.
 */
public class ItemAnglerEarring
		extends ItemBaseArtifactTC
		implements IAnglerEarring
{
	public ItemAnglerEarring()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Adds rather than taking a max, so two earrings give 20. The value would keep growing
		// from tick to tick unless fishingSkill is reset between ticks.
		data.fishingSkill += 10;
	}
}
