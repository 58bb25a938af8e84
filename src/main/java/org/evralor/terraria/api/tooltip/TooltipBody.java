/*
 * Holds the lines of a whole tooltip as a list and draws them inside a coloured box with a
 * one-pixel border. refreshSize sums the line heights and takes the widest line; add measures
 * again on every line, while the append methods also set dirty so the next render or fit measures
 * again. tryFitIn rebuilds the list, replacing each line wider than the limit with its wrapped
 * lines.
 */
package org.evralor.terraria.api.tooltip;

import com.zeitheron.hammercore.client.utils.RenderUtil;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.GlStateManager;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TooltipBody
		extends ArrayList<TooltipLine>
{
	float width, height;
	boolean dirty;
	public int bodyColor = 0xCA282772;
	public int outlineColor = 0xCA16143D;
	
	@SideOnly(Side.CLIENT)
	public void renderElement(float x, float y)
	{
		if(dirty)
			refreshSize();
		
		// Texturing is turned off while the flat frame and fill are drawn, then turned back on for
		// the lines.
		GlStateManager.func_179090_x();
		RenderUtil.drawColoredModalRect(x + 1, y, width + 6, 1, outlineColor);
		RenderUtil.drawColoredModalRect(x + 1, y + height + 1, width + 6, 1, outlineColor);
		RenderUtil.drawColoredModalRect(x, y + 1, 1, height, outlineColor);
		// The frame spans width plus 8 across, so a widest line of 50 gives a box from x to x+58.
		RenderUtil.drawColoredModalRect(x + width + 7, y + 1, 1, height, outlineColor);
		RenderUtil.drawColoredModalRect(x + 1, y + 1, width + 6, height, bodyColor);
		GlStateManager.func_179098_w();
		
		for(TooltipLine line : this)
		{
			line.renderElement(x + 4, y + 6);
			y += line.getHeight() + 3;
		}
	}
	
	@SideOnly(Side.CLIENT)
	public TooltipBody refreshSize()
	{
		dirty = false;
		width = 0;
		// Six units of padding plus each line's height and a 3-unit gap; two lines of height 9
		// give 6+12+12 = 30.
		height = 6;
		
		for(TooltipLine elem : this)
		{
			elem.refreshSize();
			width = Math.max(elem.getWidth(), width);
			height += elem.getHeight() + 3;
		}
		
		return this;
	}
	
	public boolean add(String line)
	{
		return add(new StringTooltipElement(line).asLine());
	}
	
	public boolean addKey(String key, Object... params)
	{
		return add(new I18nTooltipElement(key, params).asLine());
	}
	
	@Override
	public boolean add(TooltipLine line)
	{
		boolean b = super.add(line);
		refreshSize();
		return b;
	}
	
	public TooltipBody append(ITooltipElement... elements)
	{
		for(ITooltipElement element : elements)
			if(element != null) add(element.asLine());
		dirty = true;
		return this;
	}
	
	public TooltipBody append(TooltipLine... lines)
	{
		for(TooltipLine line : lines)
			if(line != null) add(line);
		dirty = true;
		return this;
	}
	
	public float getWidth()
	{
		// Adds the frame and margins to the widest line, so a widest line of 50 reports 66.
		return width + 6 + 10;
	}
	
	public float getHeight()
	{
		return height;
	}
	
	@SideOnly(Side.CLIENT)
	public void tryFitIn(int width)
	{
		if(dirty) refreshSize();
		List<TooltipLine> lns = new ArrayList<>();
		for(TooltipLine line : this)
		{
			if(line.getWidth() > width)
				lns.addAll(line.splitByWidth(width));
			else lns.add(line);
		}
		clear();
		addAll(lns);
		refreshSize();
	}
}
