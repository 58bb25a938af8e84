// Stand-in for the library class com.zeitheron.hammercore.internal.init.ItemsHC (only what the mod uses).
package com.zeitheron.hammercore.internal.init;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.Item;

public class ItemsHC
{
	/** Every item registered through the simple registration. */
	public static final List<Item> items = new ArrayList<>();
}
