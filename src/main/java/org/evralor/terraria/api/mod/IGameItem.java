package org.evralor.terraria.api.mod;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.items.ICraftableItem;
import org.evralor.terraria.api.items.ItemRarity;
import org.evralor.terraria.api.items.stack.IStackProvider;

/**
 * An item or block of the game: it has a rarity and a coin value and adds its own recipes.
 */
public interface IGameItem<T extends IGameItem<T>>
		extends ICraftableItem, IStackProvider
{
	T withRarity(ItemRarity rarity);

	/**
	 * The value in copper coins.
	 */
	T withValue(int value);

	/**
	 * The item standing for this in inventories.
	 */
	Item gameItem();

	@Override
	default ItemStack stack(int count)
	{
		// A null game item yields the empty stack instead of failing, so callers need only check
		// isEmpty; the count is passed unchanged.
		Item item = gameItem();
		return item != null ? new ItemStack(item, count) : ItemStack.field_190927_a;
	}
}
