// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureMap (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.resources.IResourceManager;
import net.minecraft.util.ResourceLocation;

// Keeps the registered sprites by name; builds no GL atlas.
public class TextureMap extends AbstractTexture
{
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");
	protected final Map<String, TextureAtlasSprite> field_94252_e = new HashMap<>();
	private final String field_94254_c;
	private final TextureAtlasSprite field_94249_f = new TextureAtlasSprite("missingno");

	public TextureMap(String basePath)
	{
		field_94254_c = basePath;
	}

	@Override
	public void func_110551_a(IResourceManager resourceManager)
	{
	}

	public TextureAtlasSprite func_174942_a(ResourceLocation location)
	{
		return field_94252_e.computeIfAbsent(location.toString(), TextureAtlasSprite::new);
	}

	public TextureAtlasSprite func_110572_b(String name)
	{
		TextureAtlasSprite sprite = field_94252_e.get(name);
		return sprite == null ? field_94249_f : sprite;
	}

	public TextureAtlasSprite func_174944_f()
	{
		return field_94249_f;
	}
}
