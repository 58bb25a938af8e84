// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiConfirmOpenLink (host class; only what the mod calls).
package net.minecraft.client.gui;

public class GuiConfirmOpenLink extends GuiYesNo
{
	private final String field_146361_t;
	private boolean field_146360_u = true;

	public GuiConfirmOpenLink(GuiYesNoCallback parentScreen, String url, int id, boolean trusted)
	{
		// Title is the key, not the host's translated text.
		super(parentScreen, trusted ? "chat.link.confirmTrusted" : "chat.link.confirm", url, id);
		field_146361_t = url;
	}

	public void func_146358_g()
	{
		field_146360_u = false;
	}
}
