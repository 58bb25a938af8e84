package org.evralor.terraria.api.items.stack;

import java.util.function.Supplier;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.evralor.terraria.api.entity.IPlayerDataPredicate;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Anything that makes item stacks of itself (the mod's items and blocks).
 */
public interface IStackProvider
{
	ItemStack stack(int count);

	default ItemStack stack()
	{
		// A stack of one.
		return stack(1);
	}

	/**
	 * The stack as given to this player (some providers depend on the player's world).
	 */
	default ItemStack stack(PlayerDataTC data, int count)
	{
		return stack(count);
	}

	/**
	 * This provider while the condition holds for the player, else the other one.
	 */
	default IStackProvider conditionalChain(IPlayerDataPredicate condition, IStackProvider otherwise)
	{
		// Keeps a reference to this provider. Inside the anonymous class, "this" would mean the
		// anonymous instance.
		IStackProvider self = this;
		return new IStackProvider()
		{
			@Override
			public ItemStack stack(int count)
			{
				// Without player data there is nothing to test, so this form always uses this
				// provider, never the other one.
				return self.stack(count);
			}

			@Override
			public ItemStack stack(PlayerDataTC data, int count)
			{
				return condition.test(data) ? self.stack(data, count) : otherwise.stack(data, count);
			}
		};
	}

	/**
	 * A provider of a stack of an item or block that is looked up only when a stack is asked for.
	 */
	static IAccessorStackProvider accessor(Supplier<?> thing)
	{
		// The supplier is called again on every stack request. A registry object that does not
		// exist yet is only read when a stack is actually asked for.
		return thing::get;
	}

	static IStackProvider wrap(ItemStack stack)
	{
		// The stack is rebuilt through toStack on every call with the requested count.
		return count -> toStack(stack, count);
	}

	static ItemStack toStack(Object thing, int count)
	{
		// The IStackProvider check comes first, so an Item or Block that also implements
		// IStackProvider uses its own stack(count).
		if(thing instanceof IStackProvider)
			return ((IStackProvider) thing).stack(count);
		if(thing instanceof Item)
			return new ItemStack((Item) thing, count);
		if(thing instanceof Block)
			return new ItemStack((Block) thing, count);
		if(thing instanceof ItemStack)
		{
			// The count is set on func_77946_l() of the stack, not on the stack that was passed
			// in.
			ItemStack s = ((ItemStack) thing).func_77946_l();
			s.func_190920_e(count);
			return s;
		}
		// Any other type, and null, gives field_190927_a.
		return ItemStack.field_190927_a;
	}

	@FunctionalInterface
	interface IAccessorStackProvider
			extends IStackProvider
	{
		Object get();

		@Override
		default ItemStack stack(int count)
		{
			return toStack(get(), count);
		}
	}
}
