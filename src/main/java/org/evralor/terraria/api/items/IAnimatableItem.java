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

	/**
	 * The swing progress the arms are posed with (0 to 1).
	 */
	default float overrideSwingProgress(EntityPlayer player, float swingProgress)
	{
		// By default the arms follow the usual swing.
		return swingProgress;
	}

	/**
	 * The stack drawn in the hand in third person.
	 */
	default ItemStack overrideThirdPersonRenderStack(EntityPlayer player, ItemStack stack, float swingProgress)
	{
		// By default the held stack itself is drawn.
		return stack;
	}
}
