/*
 * Renders a translated tooltip string that may span several lines: text and params go through I18n
 * on every measure, render and split, and each "<LN>" in the result starts a new line. refreshSize
 * caches the size that the getters return, and splitByWidth wraps the lines into separate
 * StringTooltipElement lines. The setters return this so styles can be chained after construction.
 */
package org.evralor.terraria.api.tooltip;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextFormatting;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class I18nTooltipElement
		implements ITooltipElement
{
	/**
	 * Cached by refreshSize; both are zero until it first runs.
	 */
	float width, height;
	/**
	 * Null until the first measure, so the first render always measures.
	 */
	private String prevText;
	
	public final String text;
	public int color;
	public boolean underline = false;
	public boolean bold = false;
	public boolean italic = false;
	public boolean strikethrough = false;
	/**
	 * When non-null, a one-pixel outline is drawn in this colour and dropShadow is ignored.
	 */
	public Integer outlineColor;
	public boolean dropShadow;
	public ResourceLocation font = TooltipFonts.STANDARD;
	public final Object[] params;
	
	public I18nTooltipElement(String text, Object... params)
	{
		this(text, -1, params);
	}
	
	public I18nTooltipElement(String text, int color, Object... params)
	{
		this.text = text;
		this.color = color;
		this.params = params;
	}
	
	public I18nTooltipElement withFont(ResourceLocation path)
	{
		font = path;
		return this;
	}
	
	public I18nTooltipElement setOutlineColor(int outlineColor)
	{
		this.outlineColor = outlineColor;
		return this;
	}
	
	public I18nTooltipElement setColor(int color)
	{
		this.color = color;
		return this;
	}
	
	public I18nTooltipElement withShadow(boolean shadow)
	{
		this.dropShadow = shadow;
		return this;
	}
	
	public I18nTooltipElement setUnderline(boolean underline)
	{
		this.underline = underline;
		return this;
	}
	
	public I18nTooltipElement setBold(boolean bold)
	{
		this.bold = bold;
		return this;
	}
	
	public I18nTooltipElement setItalic(boolean italic)
	{
		this.italic = italic;
		return this;
	}
	
	public I18nTooltipElement setStrikethrough(boolean strikethrough)
	{
		this.strikethrough = strikethrough;
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	public void renderElement(float x, float y)
	{
		FontRenderer font = TooltipFonts.get(this.font);
		
		if(!Objects.equals(prevText, text))
			refreshSize();
		
		String[] texts = I18n.func_135052_a(text, params).split("<LN>");
		for(String text : texts)
		{
			String ln = text;
			// Each flag prepends its code, so with all four set the line starts with
			// strikethrough, italic, bold and underline, then the text.
			if(underline) ln = TextFormatting.UNDERLINE + ln;
			if(bold) ln = TextFormatting.BOLD + ln;
			if(italic) ln = TextFormatting.ITALIC + ln;
			if(strikethrough) ln = TextFormatting.STRIKETHROUGH + ln;
			
			// The outline is four copies shifted one pixel left, up, right and down, with the main
			// colour drawn last so it sits on top.
			if(outlineColor != null)
			{
				font.func_175065_a(ln, x - 1, y, outlineColor, false);
				font.func_175065_a(ln, x, y - 1, outlineColor, false);
				font.func_175065_a(ln, x + 1, y, outlineColor, false);
				font.func_175065_a(ln, x, y + 1, outlineColor, false);
				
				font.func_175065_a(ln, x, y, color, false);
			} else
				font.func_175065_a(ln, x, y, color, dropShadow);
			
			// Lines stack by the font's line height, e.g. three lines of height 9 are drawn at y,
			// y+9 and y+18.
			y += font.field_78288_b;
		}
	}
	
	@SideOnly(Side.CLIENT)
	public I18nTooltipElement refreshSize()
	{
		FontRenderer font = TooltipFonts.get(this.font);
		prevText = text;
		// For example, "Ab<LN>Cdef" gives two lines; width is that of the wider line and height is
		// twice the line height.
		String[] lines = I18n.func_135052_a(text, params).split("<LN>");
		width = 0F;
		for(String line : lines)
			width = Math.max(width, font.func_78256_a(line));
		height = font.field_78288_b * lines.length;
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public List<TooltipLine> splitByWidth(int width)
	{
		String[] lines = I18n.func_135052_a(text, params).split("<LN>");
		List<TooltipLine> elems = new ArrayList<>();
		FontRenderer font = TooltipFonts.get(this.font);
		// Every wrapped piece becomes its own line and is measured at once, keeping colour,
		// outline and font, with shadow off.
		for(String line : lines)
			for(String s : font.func_78271_c(line, width))
			{
				StringTooltipElement elem = new StringTooltipElement(s, color);
				elem.outlineColor = outlineColor;
				elem.dropShadow = false;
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
		// The same params array is handed to the copy.
		I18nTooltipElement e = new I18nTooltipElement(text, color, params);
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
