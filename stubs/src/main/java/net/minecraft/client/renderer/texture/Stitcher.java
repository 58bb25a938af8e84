// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.Stitcher (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

import java.util.ArrayList;
import java.util.List;

// Keeps the sprites to place on the atlas.
public class Stitcher
{
	private final List<TextureAtlasSprite> sprites = new ArrayList<>();

	public void func_110934_a(TextureAtlasSprite sprite)
	{
		sprites.add(sprite);
	}
}
