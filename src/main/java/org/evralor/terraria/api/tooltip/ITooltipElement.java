/*
 * Common contract for tooltip pieces: each reports its size, renders at a position on the client,
 * and can wrap itself into lines, while asLine and append start a new TooltipLine holding this
 * element.
 */
package org.evralor.terraria.api.tooltip;

import com.zeitheron.hammercore.utils.ICopyable;

import java.util.List;

import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public interface ITooltipElement
		extends ICopyable<ITooltipElement>
{
	float getWidth();
	
	float getHeight();
	
	@SideOnly(Side.CLIENT)
	void renderElement(float x, float y);
	
	@SideOnly(Side.CLIENT)
	ITooltipElement refreshSize();
	
	default TooltipLine asLine()
	{
		return new TooltipLine().append(this);
	}
	
	default TooltipLine append(ITooltipElement element)
	{
		return new TooltipLine().append(this, element);
	}
	
	@SideOnly(Side.CLIENT)
	List<TooltipLine> splitByWidth(int width);
}
