// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiOptions (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptions extends GuiScreen
{
	private final GuiScreen field_146441_g;
	private final GameSettings field_146443_h;

	public GuiOptions(GuiScreen parentScreen, GameSettings settings)
	{
		field_146441_g = parentScreen;
		field_146443_h = settings;
	}
}
