// Stand-in for the library class com.zeitheron.hammercore.utils.color.ColorHelper (only what the mod uses).
package com.zeitheron.hammercore.utils.color;

import net.minecraft.client.renderer.GlStateManager;

public class ColorHelper
{
	public static float getAlpha(int argb)
	{
		return ((argb >> 24) & 0xFF) / 255F;
	}

	public static float getRed(int rgb)
	{
		return ((rgb >> 16) & 0xFF) / 255F;
	}

	public static float getGreen(int rgb)
	{
		return ((rgb >> 8) & 0xFF) / 255F;
	}

	public static float getBlue(int rgb)
	{
		return (rgb & 0xFF) / 255F;
	}

	private static int c(float f)
	{
		return Math.max(0, Math.min(255, Math.round(f * 255F)));
	}

	public static int packRGB(float r, float g, float b)
	{
		return c(r) << 16 | c(g) << 8 | c(b);
	}

	public static int packARGB(float a, float r, float g, float b)
	{
		return c(a) << 24 | packRGB(r, g, b);
	}

	/** Channel-wise blend of two ARGB colours, progress 0 giving the first. */
	public static int interpolate(int a, int b, float progress)
	{
		return packARGB(getAlpha(a) + (getAlpha(b) - getAlpha(a)) * progress, getRed(a) + (getRed(b) - getRed(a)) * progress, getGreen(a) + (getGreen(b) - getGreen(a)) * progress, getBlue(a) + (getBlue(b) - getBlue(a)) * progress);
	}

	/** Each RGB channel scaled by the factor; alpha kept. */
	public static int multiply(int argb, float factor)
	{
		return (argb & 0xFF000000) | packRGB(getRed(argb) * factor, getGreen(argb) * factor, getBlue(argb) * factor);
	}

	public static void glColor1i(int rgb)
	{
		GlStateManager.func_179131_c(getRed(rgb), getGreen(rgb), getBlue(rgb), 1F);
	}

	public static void glColor1ia(int argb)
	{
		GlStateManager.func_179131_c(getRed(argb), getGreen(argb), getBlue(argb), getAlpha(argb));
	}
}
