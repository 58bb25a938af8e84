// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.ThreadDownloadImageData (host class; only what the mod calls).
package net.minecraft.client.renderer;

import java.awt.image.BufferedImage;

import net.minecraft.client.renderer.texture.AbstractTexture;
import net.minecraft.client.resources.IResourceManager;

// A texture fetched from a URL: keeps the URL; fetches nothing.
public class ThreadDownloadImageData extends AbstractTexture
{
	private final String field_110562_b;
	private BufferedImage field_110560_d;

	public ThreadDownloadImageData(String imageUrl)
	{
		field_110562_b = imageUrl;
	}

	@Override
	public void func_110551_a(IResourceManager resourceManager)
	{
	}
}
