/*
 * Grants upward swimming while worn: on every wear tick it writes 2 into the player data's
 * allowUpwardsFluidMotion, and the constructor switches on the builtin tooltip of the base item.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Flipper: the wearer swims up through water.
 */
public class ItemFlipper
		extends ItemBaseArtifactTC
{
	public ItemFlipper()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		data.allowUpwardsFluidMotion = 2;
	}
}
