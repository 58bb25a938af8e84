// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureUtil (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

public class TextureUtil
{
	// Swaps red and blue of an ARGB colour (the host's little-endian colour order).
	public static int func_177054_c(int color)
	{
		return color & 0xFF00FF00 | (color & 0xFF0000) >> 16 | (color & 0xFF) << 16;
	}
}
