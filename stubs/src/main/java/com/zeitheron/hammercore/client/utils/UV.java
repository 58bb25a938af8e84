// Stand-in for the library class com.zeitheron.hammercore.client.utils.UV (only what the mod uses).
package com.zeitheron.hammercore.client.utils;

import net.minecraft.util.ResourceLocation;

/** A rectangle of a texture: its path, position and size in texture pixels. */
public class UV
{
	public final ResourceLocation path;
	public final double posX, posY, width, height;

	public UV(ResourceLocation path, double posX, double posY, double width, double height)
	{
		this.path = path;
		this.posX = posX;
		this.posY = posY;
		this.width = width;
		this.height = height;
	}

	public void bindTexture()
	{
		UtilsFX.bindTexture(path);
	}

	public void render(double x, double y)
	{
		render(x, y, width, height);
	}

	public void render(double x, double y, double width, double height)
	{
		bindTexture();
		RenderUtil.drawTexturedModalRect(x, y, posX, posY, width, height);
	}
}
