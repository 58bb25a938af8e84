// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.block.model.ItemOverride (host class; only what the mod calls).
package net.minecraft.client.renderer.block.model;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

public class ItemOverride
{
	private final ResourceLocation field_188028_a;
	private final Map<ResourceLocation, Float> field_188029_b;

	public ItemOverride(ResourceLocation location, Map<ResourceLocation, Float> predicates)
	{
		field_188028_a = location;
		field_188029_b = predicates;
	}

	public ResourceLocation func_188026_a()
	{
		return field_188028_a;
	}
}
