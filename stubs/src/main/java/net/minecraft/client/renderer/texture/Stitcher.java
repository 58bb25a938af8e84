// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.Stitcher (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

// Keeps the sprites to place on the atlas.
public class Stitcher
{
	private final List<TextureAtlasSprite> sprites = new ArrayList<>();
	private final int maxWidth, maxHeight, maxTileDimension, mipmapLevel;

	public Stitcher(int maxWidth, int maxHeight, int maxTileDimension, int mipmapLevel)
	{
		this.maxWidth = maxWidth;
		this.maxHeight = maxHeight;
		this.maxTileDimension = maxTileDimension;
		this.mipmapLevel = mipmapLevel;
	}

	public List<TextureAtlasSprite> func_94309_g()
	{
		return sprites;
	}

	public void func_110934_a(TextureAtlasSprite sprite)
	{
		sprites.add(sprite);
	}
}
