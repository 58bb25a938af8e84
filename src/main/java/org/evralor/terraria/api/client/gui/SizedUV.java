/*
 * Extends a HammerCore UV region with a separate width and height. They are set fluently through
 * dimensions and read back through the getters. fullTexture builds one spanning the 0..256 region
 * of a texture.
 */
package org.evralor.terraria.api.client.gui;

import com.zeitheron.hammercore.client.utils.UV;

import net.minecraft.util.ResourceLocation;

public class SizedUV
		extends UV
{
	/**
	 * Zero until dimensions is called; nothing here ties them to the UV's own width and height.
	 */
	protected float uvWidth, uvHeight;

	public SizedUV(ResourceLocation resource, double x, double y, double w, double h)
	{
		super(resource, x, y, w, h);
	}

	public SizedUV dimensions(float width, float height)
	{
		uvWidth = width;
		uvHeight = height;
		return this;
	}

	public float getUvWidth()
	{
		return uvWidth;
	}

	public float getUvHeight()
	{
		return uvHeight;
	}

	public static SizedUV fullTexture(ResourceLocation texture, float width, float height)
	{
		return new SizedUV(texture, 0, 0, 256, 256).dimensions(width, height);
	}
}
