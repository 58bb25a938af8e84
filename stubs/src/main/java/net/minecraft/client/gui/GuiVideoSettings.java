// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiVideoSettings (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.GameSettings;

public class GuiVideoSettings extends GuiScreen
{
	private final GuiScreen field_146498_f;
	private final GameSettings field_146499_g;
	public GuiOptionsRowList field_146501_h;

	public GuiVideoSettings(GuiScreen parentScreen, GameSettings settings)
	{
		field_146498_f = parentScreen;
		field_146499_g = settings;
	}

	@Override
	public void func_73866_w_()
	{
		// No options listed here; Minecraft lists its video settings.
		field_146501_h = new GuiOptionsRowList(field_146297_k, field_146294_l, field_146295_m, 32, field_146295_m - 32, 25, new GameSettings.Options[0]);
	}
}
