/*
 * Renders one line of styled text in a chosen font. refreshSize measures the text and caches its
 * width and height; renderElement measures again first whenever text differs from the last
 * measured value, because text is public and can be reassigned. splitByWidth wraps the text to a
 * width and returns each piece as a new single-element line.
 */
package org.evralor.terraria.api.tooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StringTooltipElement
		implements ITooltipElement
{
	/**
	 * Zero until refreshSize runs; the getters do not trigger it.
	 */
	float width, height;
	/**
	 * Lets renderElement notice that text was reassigned and refresh the cached size.
	 */
	private String prevText;
	
	public String text;
	public int color;
	/**
	 * A non-null value turns on the one-pixel outline, and dropShadow is then not used for
	 * rendering.
	 */
	public Integer outlineColor;
	public boolean dropShadow;
	public boolean underline;
	public boolean strikethrough;
	public boolean bold;
	public boolean italic;
	
	public ResourceLocation font = TooltipFonts.STANDARD;
	
	public StringTooltipElement(String text)
	{
		this(text, -1);
	}
	
	public StringTooltipElement(String text, int color)
	{
		this.text = text;
		this.color = color;
	}
	
	public StringTooltipElement withFont(ResourceLocation path)
	{
		font = path;
		return this;
	}
	
	public StringTooltipElement setOutlineColor(int outlineColor)
	{
		this.outlineColor = outlineColor;
		return this;
	}
	
	public StringTooltipElement setColor(int color)
	{
		this.color = color;
		return this;
	}
	
	public StringTooltipElement withShadow(boolean shadow)
	{
		this.dropShadow = shadow;
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	public void renderElement(float x, float y)
	{
		FontRenderer font = TooltipFonts.get(this.font);
		
		if(!Objects.equals(prevText, text))
			refreshSize();
		
		String ln = text;
		
		if(underline) ln = TextFormatting.UNDERLINE + ln;
		if(bold) ln = TextFormatting.BOLD + ln;
		if(italic) ln = TextFormatting.ITALIC + ln;
		// Codes are prepended, so strikethrough, applied last, ends up first in the string.
		if(strikethrough) ln = TextFormatting.STRIKETHROUGH + ln;
		
		// The outline is four draws shifted one pixel in each direction, followed by the fill
		// colour on top.
		if(outlineColor != null)
		{
			font.func_175065_a(ln, x - 1, y, outlineColor, false);
			font.func_175065_a(ln, x, y - 1, outlineColor, false);
			font.func_175065_a(ln, x + 1, y, outlineColor, false);
			font.func_175065_a(ln, x, y + 1, outlineColor, false);
			
			font.func_175065_a(ln, x, y, color, false);
		} else
			font.func_175065_a(ln, x, y, color, dropShadow);
	}
	
	@SideOnly(Side.CLIENT)
	public StringTooltipElement refreshSize()
	{
		// Measures with the renderer selected by this.font.
		FontRenderer font = TooltipFonts.get(this.font);
		prevText = text;
		width = font.func_78256_a(text);
		// Height is always a single line, since this element never breaks text by itself.
		height = font.field_78288_b;
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public List<TooltipLine> splitByWidth(int width)
	{
		List<TooltipLine> elems = new ArrayList<>();
		FontRenderer font = TooltipFonts.get(this.font);
		// Each wrapped piece takes this element's colour, outline, shadow and font and is measured
		// at once, so its size is ready when the line is added.
		for(String s : font.func_78271_c(text, width))
		{
			StringTooltipElement elem = new StringTooltipElement(s, color);
			elem.outlineColor = outlineColor;
			elem.dropShadow = dropShadow;
			elem.font = this.font;
			elem.refreshSize();
			elems.add(elem.asLine());
		}
		return elems;
	}
	
	@Override
	public float getWidth()
	{
		return width;
	}
	
	@Override
	public float getHeight()
	{
		return height;
	}
	
	@Override
	public ITooltipElement copy()
	{
		// The copy gets every style field but not prevText, so it measures on its first render.
		StringTooltipElement e = new StringTooltipElement(text, color);
		e.font = this.font;
		e.underline = this.underline;
		e.outlineColor = this.outlineColor;
		e.dropShadow = this.dropShadow;
		e.strikethrough = this.strikethrough;
		e.bold = this.bold;
		e.italic = this.italic;
		return e;
	}
}
