// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiSlot (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

// A scrolling list: keeps its bounds and slot height and hands clicks to the slots; draws nothing.
public abstract class GuiSlot
{
	protected final Minecraft field_148161_k;
	public int field_148155_a;
	public int field_148158_l;
	public int field_148153_b;
	public int field_148154_c;
	protected final int field_148149_f;

	public GuiSlot(Minecraft mc, int width, int height, int top, int bottom, int slotHeight)
	{
		field_148161_k = mc;
		field_148155_a = width;
		field_148158_l = height;
		field_148153_b = top;
		field_148154_c = bottom;
		field_148149_f = slotHeight;
	}

	protected abstract int func_148127_b();

	protected abstract void func_148144_a(int slotIndex, boolean isDoubleClick, int mouseX, int mouseY);

	public int func_148146_j()
	{
		return field_148149_f;
	}
}
