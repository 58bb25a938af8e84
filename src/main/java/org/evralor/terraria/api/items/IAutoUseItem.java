package org.evralor.terraria.api.items;

import javax.annotation.Nullable;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

/**
 * An item used again and again while the use button is held.
 */
public interface IAutoUseItem
{
	/**
	 * Asked whenever the use cooldown is over while the button is held.
	 *
	 * @return whether the item is used again.
	 */
	default boolean onReuse(EntityPlayer player, ItemStack stack)
	{
		// By default the item is always used again while the button is held.
		return true;
	}

	@Nullable
	static IAutoUseItem get(ItemStack stack)
	{
		// Null for a null or empty stack, or an item not implementing this.
		return stack != null && !stack.func_190926_b() && stack.func_77973_b() instanceof IAutoUseItem ? (IAutoUseItem) stack.func_77973_b() : null;
	}
}
