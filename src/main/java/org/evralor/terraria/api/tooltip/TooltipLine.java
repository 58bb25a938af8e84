/*
 * Holds one horizontal tooltip row as a list of elements that is itself an element, so rows can
 * nest. Appends mark the cached size dirty. refreshSize refreshes the children, sums their widths
 * and keeps the tallest height. renderElement runs refreshSize first when the size is dirty, then
 * draws the children left to right. splitByWidth wraps a too-wide row into several rows.
 */
package org.evralor.terraria.api.tooltip;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class TooltipLine
		extends ArrayList<ITooltipElement>
		implements ITooltipElement
{
	float width, height;
	boolean dirty;
	
	public TooltipLine(int initialCapacity)
	{
		super(initialCapacity);
	}
	
	public TooltipLine()
	{
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public void renderElement(float x, float y)
	{
		if(dirty)
			refreshSize();
		
		for(ITooltipElement elem : this)
		{
			elem.renderElement(x, y);
			x += elem.getWidth();
		}
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public TooltipLine refreshSize()
	{
		dirty = false;
		width = 0;
		height = 0;
		
		for(ITooltipElement elem : this)
		{
			elem.refreshSize();
			width += elem.getWidth();
			height = Math.max(height, elem.getHeight());
		}
		
		return this;
	}
	
	@Override
	public TooltipLine asLine()
	{
		return this;
	}
	
	private TooltipLine slice(float maxWidth)
	{
		TooltipLine sliced = new TooltipLine();
		float x = 0F;
		
		boolean first = false;
		
		Iterator<ITooltipElement> elementIterator = iterator();
		while(elementIterator.hasNext())
		{
			ITooltipElement elem = elementIterator.next();
			
			x += elem.getWidth();
			
			if(!first)
			{
				first = true;
				continue;
			}
			
			if(x >= maxWidth)
			{
				sliced.append(elem);
				elementIterator.remove();
			}
		}
		
		return sliced;
	}
	
	public TooltipLine append(ITooltipElement... elements)
	{
		for(ITooltipElement e : elements)
			if(e != null)
				add(e);
		dirty = true;
		return this;
	}
	
	@Override
	public TooltipLine append(ITooltipElement element)
	{
		// The second null argument sends the call to the varargs overload instead of recursing
		// into this method, and the varargs loop then skips the null.
		return append(element, null);
	}
	
	@Override
	@SideOnly(Side.CLIENT)
	public List<TooltipLine> splitByWidth(int maxWidth)
	{
		if(getWidth() <= maxWidth) return Collections.singletonList(this);
		
		List<TooltipLine> lines = new ArrayList<>();
		
		List<ITooltipElement> copy = new ArrayList<>(this);
		
		TooltipLine cur = null;
		while(!copy.isEmpty())
		{
			ITooltipElement elem = copy.remove(0);
			// An element wider than the limit ends the current row and is split by its own rules
			// into rows of its own.
			if(elem.getWidth() > maxWidth)
			{
				if(cur != null)
				{
					lines.add(cur);
					cur = null;
				}
				
				lines.addAll(elem.splitByWidth(maxWidth));
				continue;
			}
			
			// Greedy wrap: the current row is flushed once adding this element would reach or pass
			// maxWidth. With maxWidth 100 and widths 60, 30 and 20, the row grows to 90, then 90 +
			// 20 = 110 flushes [60, 30], and 20 starts a new row.
			if(cur != null && cur.width < maxWidth && cur.width + elem.getWidth() >= (float) maxWidth)
			{
				lines.add(cur);
				cur = null;
			}
			
			if(cur == null)
				cur = new TooltipLine();
			
			cur.append(elem);
			// The width is tracked by hand because append only marks the new row dirty, so its
			// cached width would otherwise stay 0 during this loop.
			cur.width += elem.getWidth();
		}
		
		if(cur != null)
			lines.add(cur);
		
		return lines;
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
	
	public static TooltipLine[] merge(TooltipLine[]... arrays)
	{
		int all = 0;
		for(TooltipLine[] array : arrays)
			all += array.length;
		TooltipLine[] merged = new TooltipLine[all];
		int i = 0;
		for(TooltipLine[] array : arrays)
		{
			System.arraycopy(array, 0, merged, i, array.length);
			i += array.length;
		}
		return merged;
	}
	
	@Override
	public TooltipLine copy()
	{
		TooltipLine line = new TooltipLine(this.size());
		for(ITooltipElement e : this)
			line.append(e.copy());
		return line;
	}
}
