/*
 * Defines a charm that, on each tick it is worn, raises the player's lava immunity capacity to at
 * least 140.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ItemLavaCharm
		extends ItemBaseArtifactTC
{
	public ItemLavaCharm()
	{
		hasTooltip = true;
	}
	
	@Override
	public void onArtifactWearTick(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data)
	{
		// Math.max never lowers a larger value set by another source, and it restores 140 whenever
		// the capacity has dropped below it.
		data.immuneToLavaCapacity = Math.max(data.immuneToLavaCapacity, 140);
	}
}
