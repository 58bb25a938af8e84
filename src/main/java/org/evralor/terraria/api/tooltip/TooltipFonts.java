/*
 * Maps font names to client font renderers so tooltip elements can pick a font by
 * ResourceLocation. init registers the two built-in renderers and must run before get is used,
 * since until then standard is null and get returns null for any name not yet registered.
 */
package org.evralor.terraria.api.tooltip;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TooltipFonts
{
	public static final ResourceLocation STANDARD = new ResourceLocation("minecraft", "standard");
	public static final ResourceLocation GALACTIC = new ResourceLocation("minecraft", "galactic");
	
	@SideOnly(Side.CLIENT)
	private static FontRenderer standard;
	
	@SideOnly(Side.CLIENT)
	private static final Map<ResourceLocation, FontRenderer> FONTS = new HashMap<>();
	
	@SideOnly(Side.CLIENT)
	public static void init()
	{
		registerFont(STANDARD, standard = Minecraft.func_71410_x().field_71466_p);
		registerFont(GALACTIC, Minecraft.func_71410_x().field_71464_q);
	}
	
	@SideOnly(Side.CLIENT)
	public static void registerFont(ResourceLocation path, FontRenderer font)
	{
		FONTS.put(path, font);
	}
	
	@SideOnly(Side.CLIENT)
	public static FontRenderer get(ResourceLocation path)
	{
		// A name that was never registered falls back to the standard renderer.
		return FONTS.getOrDefault(path, standard);
	}
}
