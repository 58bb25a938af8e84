// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.toasts.GuiToast (host class; only what the mod calls).
package net.minecraft.client.gui.toasts;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

// Keeps the queued toasts; draws nothing.
public class GuiToast extends Gui
{
	private final Minecraft field_191790_f;

	public GuiToast(Minecraft mc)
	{
		field_191790_f = mc;
	}
}
