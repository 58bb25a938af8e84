// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiCreateWorld (host class; only what the mod calls).
package net.minecraft.client.gui;

import net.minecraft.world.storage.WorldInfo;

public class GuiCreateWorld extends GuiScreen
{
	private final GuiScreen field_146332_f;
	private String field_146330_J = "";

	public GuiCreateWorld(GuiScreen parentScreen)
	{
		field_146332_f = parentScreen;
	}

	/** Starts from an existing world: its name. */
	public void func_146318_a(WorldInfo original)
	{
		// Copies only the name, unlike the host.
		field_146330_J = original.func_76065_j();
	}
}
