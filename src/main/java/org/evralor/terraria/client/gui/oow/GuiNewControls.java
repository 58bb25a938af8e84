/*
 * Builds a controls screen that groups each input returned by LogicalInput.getAllInputs() under
 * its category and keeps the categories in ascending sort order. The screen draws the shared 2.5D
 * background before its own widgets. It also declares a scrolling category list backed by an entry
 * list, and an entry type that draws nothing and reports no click as handled.
 */
package org.evralor.terraria.client.gui.oow;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiListExtended;

import org.evralor.terraria.api.client.input.logical.LogicalInput;
import org.evralor.terraria.api.client.input.logical.cat.LogicalInputCategory;
import org.evralor.terraria.client.gui.api.GuiBaseMainBG;

public class GuiNewControls
		extends GuiBaseMainBG
{
	/**
	 * Maps each category to its inputs in the order getAllInputs() yields them; rebuilt on every
	 * screen initialisation.
	 */
	private final Map<LogicalInputCategory, List<LogicalInput>> inputMap = new HashMap<>();
	private final List<LogicalInputCategory> categoriesSorted = new ArrayList<>();
	
	@Override
	public void func_73866_w_()
	{
		super.func_73866_w_();
		
		// Both collections are cleared before refilling, so a second initialisation does not add
		// each input twice or repeat a category.
		categoriesSorted.clear();
		inputMap.clear();
		for(LogicalInput input : LogicalInput.getAllInputs().values())
			inputMap.computeIfAbsent(input.getCategory(), __ -> new ArrayList<>()).add(input);
		
		categoriesSorted.addAll(inputMap.keySet());
		// Ascending by getSortOrder, so a category with order 0.5 comes before one with 2.0;
		// categories with equal order keep HashMap key order, which is unspecified.
		categoriesSorted.sort(Comparator.comparingDouble(LogicalInputCategory::getSortOrder));
	}
	
	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		// The background goes first so the widgets drawn by the superclass appear on top of it.
		draw25D(mouseX, mouseY, partialTicks);
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}
	
	/**
	 * Scrolling list whose row count and row lookup both read the entries list, so an index
	 * outside 0..size-1 makes get throw IndexOutOfBoundsException.
	 */
	public static class InputCategoryList
			extends GuiListExtended
	{
		private final List<InputCategoryEntry> entries = new ArrayList<>();
		
		public InputCategoryList(Minecraft mcIn, int widthIn, int heightIn, int topIn, int bottomIn, int slotHeightIn)
		{
			super(mcIn, widthIn, heightIn, topIn, bottomIn, slotHeightIn);
		}
		
		@Override
		protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY)
		{
			super.func_148144_a(slotIndex, isDoubleClick, mouseX, mouseY);
		}
		
		@Override
		public IGuiListEntry func_148180_b(int index)
		{
			return entries.get(index);
		}
		
		@Override
		protected int func_148127_b()
		{
			return entries.size();
		}
		
		@Override
		public int func_148146_j()
		{
			return super.func_148146_j();
		}
	}
	
	/**
	 * Row that renders nothing and returns false from its click handler, so the list treats every
	 * click on it as unhandled.
	 */
	public static class InputCategoryEntry
			implements GuiListExtended.IGuiListEntry
	{
		@Override
		public void func_192633_a(int slotIndex, int x, int y, float partialTicks)
		{
		}
		
		@Override
		public void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks)
		{
		}
		
		@Override
		public boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY)
		{
			return false;
		}
		
		@Override
		public void func_148277_b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY)
		{
		}
	}
}
