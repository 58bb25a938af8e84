package org.evralor.terraria.api.items;

import javax.annotation.Nullable;

import net.minecraft.item.ItemStack;
import net.minecraft.util.SoundEvent;

import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.SoundsTC;

/**
 * An item that does something when picked up (hearts heal, stars restore mana).
 */
public interface IPickupItem
{
	/**
	 * @return what is left of the stack to go into the inventory.
	 */
	ItemStack onPickedUp(ItemStack stack, PlayerDataTC data);

	/**
	 * Every pickup item plays the GRAB sound unless it overrides this, whatever the stack holds.
	 */
	default SoundEvent getPickupSound(ItemStack stack)
	{
		return SoundsTC.GRAB.sound;
	}

	/**
	 * Null when the stack is null, when func_190926_b() holds for it, or when its item is not an
	 * IPickupItem.
	 */
	@Nullable
	static IPickupItem getPickupItem(ItemStack stack)
	{
		return stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof IPickupItem ? (IPickupItem) stack.func_77973_b() : null;
	}
}
