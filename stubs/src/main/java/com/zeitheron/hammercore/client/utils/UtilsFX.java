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
}
