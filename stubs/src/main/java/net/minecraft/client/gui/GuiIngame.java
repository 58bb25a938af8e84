// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiIngame (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class GuiIngame extends Gui
{
	protected final Minecraft mc;
	protected final GuiNewChat persistantChatGUI = new GuiNewChat();
	protected final GuiSpectator spectatorGui = new GuiSpectator();
	public ItemStack field_92016_l;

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
		persistantChatGUI.func_146227_a(message);
	}
}
