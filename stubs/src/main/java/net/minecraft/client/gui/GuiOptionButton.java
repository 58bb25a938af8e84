// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiOptionButton (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.client.settings.GameSettings;

public class GuiOptionButton extends GuiButton
{
	private final GameSettings.Options field_146137_o;

	public GuiOptionButton(int id, int x, int y, GameSettings.Options option, String text)
	{
		super(id, x, y, 150, 20, text);
		field_146137_o = option;
	}

	public GameSettings.Options func_146136_c()
	{
		return field_146137_o;
	}
}
