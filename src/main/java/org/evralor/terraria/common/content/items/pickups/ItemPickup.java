package org.evralor.terraria.common.content.items.pickups;

import java.util.function.Consumer;

import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.items.IPickupItem;
import org.evralor.terraria.common.content.items.base.ItemBaseTC;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Used up as it is picked up: each item of the stack gives its effect once.
 */
public class ItemPickup
		extends ItemBaseTC
		implements IPickupItem
{
	protected final Consumer<PlayerDataTC> effect;

	public ItemPickup(Consumer<PlayerDataTC> effect)
	{
		this.effect = effect;
	}

	@Override
	public ItemStack onPickedUp(ItemStack stack, PlayerDataTC data)
	{
		// Runs the effect once per item, so a stack of 5 runs it 5 times. The count is read on
		// every pass, so effects must not change it.
		for(int i = 0; i < stack.func_190916_E(); ++i)
			effect.accept(data);
		// The stack is then used up and handed back with nothing left.
		stack.func_190920_e(0);
		return stack;
	}
}
