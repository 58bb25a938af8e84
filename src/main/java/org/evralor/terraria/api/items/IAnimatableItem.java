package org.evralor.terraria.api.items;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.client.animators.item.BaseItemAnimator;

/**
 * An item that poses the arms of the player holding it.
 */
public interface IAnimatableItem
{
	BaseItemAnimator getItemAnimator(EntityPlayer player, ItemStack stack);
}
