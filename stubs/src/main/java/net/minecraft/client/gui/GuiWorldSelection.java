// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiWorldSelection (host class; only what the mod calls).
package net.minecraft.client.gui;

public class GuiWorldSelection extends GuiScreen
{
	protected GuiScreen field_184864_a;

	public GuiWorldSelection(GuiScreen parentScreen)
	{
		field_184864_a = parentScreen;
	}
}
