// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureManager (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

// Keeps the textures by location and which one is bound; uploads nothing.
public class TextureManager
{
	private final Map<ResourceLocation, ITextureObject> mapTextureObjects = new HashMap<>();
	private final Map<String, Integer> mapTextureCounters = new HashMap<>();
	private ResourceLocation bound;
	/** Every texture bound so far, in the order first bound. */
	public final Set<ResourceLocation> boundTextures = new LinkedHashSet<>();

	public void func_110577_a(ResourceLocation resource)
	{
		bound = resource;
		boundTextures.add(resource);
	}

	public boolean func_110579_a(ResourceLocation location, ITextureObject texture)
	{
		// Stores the texture without calling its load, unlike the real one.
		mapTextureObjects.put(location, texture);
		return true;
	}

	public ResourceLocation func_110578_a(String name, DynamicTexture texture)
	{
		int n = mapTextureCounters.merge(name, 1, Integer::sum);
		ResourceLocation location = new ResourceLocation(String.format("dynamic/%s_%d", name, n));
		func_110579_a(location, texture);
		return location;
	}
}
