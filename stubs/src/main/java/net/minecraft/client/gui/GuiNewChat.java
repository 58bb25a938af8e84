// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiNewChat (host class; only what the mod calls).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.text.ITextComponent;

// Keeps the chat lines it is given; draws nothing.
public class GuiNewChat extends Gui
{
	private final List<ITextComponent> chatLines = new ArrayList<>();

	public void func_146227_a(ITextComponent message)
	{
		chatLines.add(0, message);
	}
}
