// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiNewChat (host class; only what the mod calls).
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.util.text.ITextComponent;

// Keeps the chat lines it is given and logs them, as the host does; draws nothing.
public class GuiNewChat extends Gui
{
	private static final Logger LOGGER = LogManager.getLogger();
	private final List<ITextComponent> chatLines = new ArrayList<>();

	public void func_146227_a(ITextComponent message)
	{
		// No 100-line cap, unlike the host.
		chatLines.add(0, message);
		LOGGER.info("[CHAT] {}", message.func_150260_c());
	}
}
