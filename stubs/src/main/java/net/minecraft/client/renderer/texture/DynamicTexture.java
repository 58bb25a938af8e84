// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.DynamicTexture (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

import net.minecraft.client.resources.IResourceManager;

// Keeps its pixels in memory; uploads nothing.
public class DynamicTexture extends AbstractTexture
{
	private final int[] field_110566_b;
	private final int field_94233_j;
	private final int field_94234_k;

	public DynamicTexture(int width, int height)
	{
		field_94233_j = width;
		field_94234_k = height;
		field_110566_b = new int[width * height];
	}

	@Override
	public void func_110551_a(IResourceManager resourceManager)
	{
	}
}
