// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiLanguage (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.settings.GameSettings;

public class GuiLanguage extends GuiScreen
{
	protected GuiScreen field_146453_a;
	private final GameSettings field_146451_g;
	private final LanguageManager field_146454_h;

	public GuiLanguage(GuiScreen parentScreen, GameSettings settings, LanguageManager manager)
	{
		field_146453_a = parentScreen;
		field_146451_g = settings;
		field_146454_h = manager;
	}
}
