// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiButtonLanguage (host class; only what the mod calls).
package net.minecraft.client.gui;

public class GuiButtonLanguage extends GuiButton
{
	public GuiButtonLanguage(int buttonID, int xPos, int yPos)
	{
		super(buttonID, xPos, yPos, 20, 20, "");
	}
}
