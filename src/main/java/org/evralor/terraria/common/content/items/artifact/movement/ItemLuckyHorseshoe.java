/*
 * Defines a horseshoe artifact that negates falls for the wearer by handling the fall event.
 */
package org.evralor.terraria.common.content.items.artifact.movement;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraftforge.event.entity.living.LivingFallEvent;

import org.evralor.terraria.common.content.items.base.ItemBaseArtifactTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

public class ItemLuckyHorseshoe
		extends ItemBaseArtifactTC
{
	public ItemLuckyHorseshoe()
	{
		hasTooltip = true;
	}
	
	@Override
	public void onPlayerFall(EntityPlayer player, ItemStack stack, int slot, PlayerDataTC data, LivingFallEvent event)
	{
		// The event is cancelled and its damage multiplier is also set to zero, so any handler
		// that still reads the multiplier sees no damage.
		event.setCanceled(true);
		event.setDamageMultiplier(0F);
	}
}
