package org.evralor.terraria.api.items;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * An item that acts while the attack button is held.
 */
public interface ILeftClickableItem
{
	/**
	 * One use of the item by a swing.
	 */
	void onLeftClick(EntityPlayer player, ItemStack swingStack);

	/**
	 * Runs every tick while the button is held; the item is used on the ticks it attacks.
	 *
	 * @param attack whether this tick is one on which the item attacks.
	 */
	default void onLeftClickTick60(EntityPlayer player, ItemStack stack, boolean attack)
	{
		// By default the item is used once per attack tick; overriders can act on every held tick.
		if(attack)
			onLeftClick(player, stack);
	}

	/**
	 * Runs when the button is released; does nothing by default.
	 */
	default void onLeftClickStop(EntityPlayer player, ItemStack stack)
	{
	}

	@Nullable
	static ILeftClickableItem get(ItemStack stack)
	{
		// Null for a null or empty stack, or an item not implementing this.
		return stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof ILeftClickableItem ? (ILeftClickableItem) stack.func_77973_b() : null;
	}
}
