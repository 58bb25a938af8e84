// Stand-in for the library class com.zeitheron.hammercore.compat.jei.IJeiHelper (only what the mod uses).
package com.zeitheron.hammercore.compat.jei;

import net.minecraft.item.ItemStack;

/** Access to the recipe viewer; without one, nothing is shown. */
public interface IJeiHelper
{
	IJeiHelper NONE = new IJeiHelper()
	{
	};

	static IJeiHelper instance()
	{
		return Holder.instance;
	}

	default void showRecipes(Object ingredient)
	{
	}

	default void showUses(Object ingredient)
	{
	}

	default Object getKeybind_showRecipes()
	{
		return null;
	}

	default Object getKeybind_showUses()
	{
		return null;
	}

	default ItemStack getSlotUnderMouseInJEI()
	{
		return ItemStack.field_190927_a;
	}

	class Holder
	{
		static IJeiHelper instance = NONE;
	}
}
