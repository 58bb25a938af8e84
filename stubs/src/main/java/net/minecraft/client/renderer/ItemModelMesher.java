// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.ItemModelMesher (host class; only what the mod calls).
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;

// Keeps the model location registered per item and meta.
public class ItemModelMesher
{
	private final Map<Item, Map<Integer, ModelResourceLocation>> locations = new HashMap<>();
	private final ModelManager field_178090_d;

	public ItemModelMesher(ModelManager modelManager)
	{
		field_178090_d = modelManager;
	}

	public void register(Item item, int meta, ModelResourceLocation location)
	{
		locations.computeIfAbsent(item, i -> new HashMap<>()).put(meta, location);
	}

	public ModelManager func_178083_a()
	{
		return field_178090_d;
	}
}
