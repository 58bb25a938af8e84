// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.toasts.GuiToast (host class; only what the mod calls).
package net.minecraft.client.gui.toasts;

import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Gui;

// Keeps the queued toasts; draws nothing.
public class GuiToast extends Gui
{
	private final Minecraft field_191790_f;
	private final Deque<IToast> field_191792_h = new ArrayDeque<>();

	public GuiToast(Minecraft mc)
	{
		field_191790_f = mc;
	}

	public void func_192988_a(IToast toast)
	{
		field_191792_h.add(toast);
	}
}
