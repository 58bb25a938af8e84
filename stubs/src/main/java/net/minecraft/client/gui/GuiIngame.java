// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiIngame (host class; only what the mod calls).
package net.minecraft.client.gui;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class GuiIngame extends Gui
{
	private static final Logger LOGGER = LogManager.getLogger();
	protected final Minecraft mc;
	protected final GuiNewChat persistantChatGUI = new GuiNewChat();
	protected final GuiSpectator spectatorGui = new GuiSpectator();
	public ItemStack field_92016_l;
	private String overlayMessage = "";

	public GuiIngame(Minecraft mc)
	{
		this.mc = mc;
	}

	public GuiNewChat func_146158_b()
	{
		return persistantChatGUI;
	}

	public GuiSpectator func_175187_g()
	{
		return spectatorGui;
	}

	public void func_191742_a(ChatType type, ITextComponent message)
	{
		if(type == ChatType.GAME_INFO)
			func_175188_a(message, false);
		else
			persistantChatGUI.func_146227_a(message);
	}

	public void func_175188_a(ITextComponent component, boolean animateColor)
	{
		// Keeps and logs the text but ignores animateColor and sets no timer; Minecraft shows the
		// message for 60 ticks.
		overlayMessage = component.func_150260_c();
		LOGGER.info("[STATUS] {}", overlayMessage);
	}
}
