// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiControls (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiControls extends GuiScreen
{
	private final GuiScreen field_146496_h;
	private final GameSettings field_146497_i;

	public GuiControls(GuiScreen parentScreen, GameSettings settings)
	{
		field_146496_h = parentScreen;
		field_146497_i = settings;
	}
}
