// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiListExtended (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public abstract class GuiListExtended extends GuiSlot
{
	public GuiListExtended(Minecraft mc, int width, int height, int top, int bottom, int slotHeight)
	{
		super(mc, width, height, top, bottom, slotHeight);
	}

	@Override
	protected void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY)
	{
	}

	public abstract IGuiListEntry func_148180_b(int index);

	public interface IGuiListEntry
	{
		void func_192633_a(int slotIndex, int x, int y, float partialTicks);

		void func_192634_a(int slotIndex, int x, int y, int listWidth, int slotHeight, int mouseX, int mouseY, boolean isSelected, float partialTicks);

		boolean func_148278_a(int slotIndex, int mouseX, int mouseY, int mouseEvent, int relativeX, int relativeY);

		void func_148277_b(int slotIndex, int x, int y, int mouseEvent, int relativeX, int relativeY);
	}
}
