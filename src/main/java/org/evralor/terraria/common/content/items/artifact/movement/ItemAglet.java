/*
 * Gives a small forward push each wear tick while the player moves forward on the ground or in
 * water.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Aglet: the wearer moves a little faster.
 */
public class ItemAglet
		extends ItemBaseArtifactTC
{
	public ItemAglet()
	{
		hasTooltip = true;
	}

	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Skipped when field_75100_b is set or with no forward input. The push of 0.005 is half
		// the anklet's, and the two add up when both are worn.
		if(!player.field_71075_bZ.field_75100_b && player.field_191988_bg > 0F && (player.field_70122_E || player.func_70090_H()))
			player.func_191958_b(0F, 0F, 0.005F, 1F);
	}
}
