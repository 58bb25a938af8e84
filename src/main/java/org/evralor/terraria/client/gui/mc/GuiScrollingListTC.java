/*
 * Keeps a pixel scroll offset, clamped between 0 and how far the content overflows the band from
 * top to bottom, and maps mouse positions to slots by adding that offset. handleMouseInput reads
 * the current LWJGL mouse event: it scrolls half a slot per wheel event and reports left presses
 * as clicks or double clicks. drawScreen clamps again first, so a list that shrank never leaves
 * the offset past its end. Subclasses supply the size, selection, background and slot drawing.
 */
package org.evralor.terraria.client.gui.mc;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;
import net.minecraft.client.renderer.Tessellator;

import org.lwjgl.input.Mouse;

/**
 * A vertical list of equally tall slots that scrolls with the mouse wheel. Slots are told where
 * the mouse is relative to their own top-left corner, both when drawn and when clicked.
 */
public abstract class GuiScrollingListTC
{
	protected final Minecraft client;
	protected final int listWidth, listHeight, top, bottom, right, left, slotHeight;
	protected final int screenWidth, screenHeight;
	protected float scrollDistance;
	/**
	 * The last pressed slot, -1 before any press; together with lastClickTime it detects double
	 * clicks.
	 */
	private int lastClicked = -1;
	private long lastClickTime;
	
	public GuiScrollingListTC(Minecraft client, int width, int height, int top, int bottom, int left, int entryHeight, int screenWidth, int screenHeight)
	{
		this.client = client;
		this.listWidth = width;
		this.listHeight = height;
		this.top = top;
		this.bottom = bottom;
		this.left = left;
		this.right = left + width;
		this.slotHeight = entryHeight;
		this.screenWidth = screenWidth;
		this.screenHeight = screenHeight;
	}
	
	protected abstract int getSize();
	
	protected abstract void elementClicked(int index, boolean doubleClick, int relativeX, int relativeY);
	
	protected abstract boolean isSelected(int index);
	
	protected abstract void drawBackground();
	
	protected abstract void drawSlot(int slotIdx, int entryRight, int slotTop, int slotBuffer, Tessellator tess, boolean hover, int relativeX, int relativeY);
	
	protected int getContentHeight()
	{
		return getSize() * slotHeight;
	}
	
	protected void clampScroll()
	{
		// Twelve 10-pixel slots in an 80-pixel band give at most 40; content that fits gives 0.
		int max = Math.max(0, getContentHeight() - (bottom - top));
		scrollDistance = Math.max(0, Math.min(scrollDistance, max));
	}
	
	/**
	 * The slot under the given point, or -1.
	 */
	protected int getSlotAt(int mouseX, int mouseY)
	{
		if(mouseX < left || mouseX >= right || mouseY < top || mouseY >= bottom) return -1;
		// With top 20, slotHeight 10, offset 15 and mouseY 42: (42 - 20 + 15) / 10 = 3.7, which
		// gives slot 3.
		int idx = (int) ((mouseY - top + scrollDistance) / slotHeight);
		return idx >= 0 && idx < getSize() ? idx : -1;
	}
	
	public void handleMouseInput(int mouseX, int mouseY)
	{
		int wheel = Mouse.getEventDWheel();
		if(wheel != 0 && getSlotAt(mouseX, mouseY) != -1 || wheel != 0 && mouseX >= left && mouseX < right && mouseY >= top && mouseY < bottom)
		{
			// A positive wheel value lowers the offset. Only the sign counts, so each event moves
			// slotHeight / 2, for example 5 pixels for 10-pixel slots.
			scrollDistance -= Integer.signum(wheel) * slotHeight / 2F;
			clampScroll();
		}
		
		if(Mouse.getEventButton() == 0 && Mouse.getEventButtonState())
		{
			int idx = getSlotAt(mouseX, mouseY);
			if(idx != -1)
			{
				long now = Minecraft.func_71386_F();
				// A double click is a second press on the same slot while func_71386_F has
				// advanced by less than 250 since the previous press.
				boolean doubleClick = idx == lastClicked && now - lastClickTime < 250L;
				lastClicked = idx;
				lastClickTime = now;
				// Same slot-top formula as drawScreen, so relativeY is measured from the slot's
				// drawn top.
				int slotTop = top + idx * slotHeight - (int) scrollDistance;
				elementClicked(idx, doubleClick, mouseX - left, mouseY - slotTop);
			}
		}
	}
	
	public void drawScreen(int mouseX, int mouseY, float partialTicks)
	{
		clampScroll();
		drawBackground();
		Tessellator tess = Tessellator.func_178181_a();
		int hovered = getSlotAt(mouseX, mouseY);
		for(int i = 0; i < getSize(); ++i)
		{
			int slotTop = top + i * slotHeight - (int) scrollDistance;
			// Only the slots at least partly inside the list are drawn.
			if(slotTop + slotHeight <= top || slotTop >= bottom) continue;
			if(isSelected(i))
				Gui.func_73734_a(left, slotTop, right, slotTop + slotHeight - 1, 0x44FFFFFF);
			// slotBuffer is slotHeight - 4, and the selection box above it stops one pixel short
			// of the next slot.
			drawSlot(i, right, slotTop, slotHeight - 4, tess, i == hovered, mouseX - left, mouseY - slotTop);
		}
		
		// The scroll bar shows only when the content is taller than the list.
		int content = getContentHeight(), view = bottom - top;
		if(content > view)
		{
			// With view 80 and content 120, the bar is max(8, 6400 / 120) = 53 tall. At offset 40
			// its top lies 40 * 27 / 40 = 27 below top, so the bar ends at the bottom.
			int barHeight = Math.max(8, view * view / content);
			int barTop = top + (int) (scrollDistance * (view - barHeight) / (content - view));
			Gui.func_73734_a(right - 6, top, right, bottom, 0xFF000000);
			Gui.func_73734_a(right - 6, barTop, right, barTop + barHeight, 0xFF888888);
		}
	}
}
