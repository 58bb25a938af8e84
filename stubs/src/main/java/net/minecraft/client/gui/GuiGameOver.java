// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiGameOver (host class; only what the mod calls).
package net.minecraft.client.gui;

import javax.annotation.Nullable;

import net.minecraft.util.text.ITextComponent;

public class GuiGameOver extends GuiScreen
{
	public final ITextComponent field_184871_f;

	public GuiGameOver(@Nullable ITextComponent causeOfDeath)
	{
		field_184871_f = causeOfDeath;
	}

	@Override
	public boolean func_73868_f()
	{
		return false;
	}
}
