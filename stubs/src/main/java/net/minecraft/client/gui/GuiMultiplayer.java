// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiMultiplayer (host class; only what the mod calls).
package net.minecraft.client.gui;

public class GuiMultiplayer extends GuiScreen
{
	private final GuiScreen field_146798_g;

	public GuiMultiplayer(GuiScreen parentScreen)
	{
		field_146798_g = parentScreen;
	}
}
