// Stand-in for the library class com.zeitheron.hammercore.client.utils.UtilsFX (only what the mod uses).
package com.zeitheron.hammercore.client.utils;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

public class UtilsFX
{
	public static void bindTexture(ResourceLocation texture)
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
	}

	public static void bindTexture(String domain, String path)
	{
		bindTexture(new ResourceLocation(domain, path));
	}

	/** Draws the lines as a tooltip at x, y with the colour as its border (drawing is a no-op in this build). */
	public static void drawCustomTooltip(net.minecraft.client.gui.GuiScreen gui, net.minecraft.client.renderer.RenderItem itemRender, net.minecraft.client.gui.FontRenderer font, java.util.List<String> lines, int x, int y, int color)
	{
		for(String line : lines)
			font.func_78256_a(line);
	}
}
