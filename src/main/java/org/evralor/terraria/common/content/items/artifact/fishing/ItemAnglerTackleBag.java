package org.evralor.terraria.common.content.items.artifact.fishing;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.api.items.artifact.typed.IAnglerEarring;
import org.evralor.terraria.api.items.artifact.typed.ITackleBox;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Angler tackle bag: an angler earring, a tackle box and a high test fishing line in one.
 */
public class ItemAnglerTackleBag
		extends ItemBaseArtifactTC
		implements IAnglerEarring, ITackleBox
{
	public ItemAnglerTackleBag()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Gives the same ten points as the earring. The tackle box part comes only from the
		// ITackleBox marker.
		data.fishingSkill += 10;
	}
}
