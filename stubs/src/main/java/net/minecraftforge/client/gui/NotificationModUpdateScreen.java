// Stand-in for Forge 1.12.2's net.minecraftforge.client.gui.NotificationModUpdateScreen (host class; only what the mod calls).
package net.minecraftforge.client.gui;

import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;

/**
 * The update marker drawn on the mods button; no update checks run here, so it shows nothing.
 */
public class NotificationModUpdateScreen extends GuiScreen
{
	private final GuiButton modButton;

	public NotificationModUpdateScreen(GuiButton modButton)
	{
		this.modButton = modButton;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
	}
}
