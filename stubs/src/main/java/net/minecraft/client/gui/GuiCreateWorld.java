// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiCreateWorld (host class; only what the mod calls).
package net.minecraft.client.gui;

public class GuiCreateWorld extends GuiScreen
{
	private final GuiScreen field_146332_f;

	public GuiCreateWorld(GuiScreen parentScreen)
	{
		field_146332_f = parentScreen;
	}
}
