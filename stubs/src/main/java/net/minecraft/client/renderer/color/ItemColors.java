// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.color.ItemColors (host class; only what the mod calls).
package net.minecraft.client.renderer.color;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.item.Item;

// Keeps the colour handler per item.
public class ItemColors
{
	private final Map<Item, IItemColor> colors = new IdentityHashMap<>();

	public void registerItemColorHandler(IItemColor color, Item... items)
	{
		for(Item i : items)
		{
			colors.put(i, color);
		}
	}
}
