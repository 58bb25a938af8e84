// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiYesNoCallback (host class; only what the mod calls).
package net.minecraft.client.gui;

public interface GuiYesNoCallback
{
	void func_73878_a(boolean result, int id);
}
