// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.ThreadDownloadImageData (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

// A texture fetched from a URL: keeps the URL; fetches nothing.
public class ThreadDownloadImageData extends AbstractTexture
{
	private final String field_110562_b;

	public ThreadDownloadImageData(String imageUrl)
	{
		field_110562_b = imageUrl;
	}

	@Override
	public void func_110551_a(IResourceManager resourceManager)
	{
	}
}
