// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiOverlayDebug (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiOverlayDebug extends Gui
{
	private final Minecraft field_175242_a;

	public GuiOverlayDebug(Minecraft mc)
	{
		field_175242_a = mc;
	}
}
