// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiWinGame (host class; only what the mod calls).
package net.minecraft.client.gui;

public class GuiWinGame extends GuiScreen
{
	private final boolean field_193980_h;
	private final Runnable field_193981_i;

	/**
	 * Never runs onFinished, which Minecraft runs when the credits close.
	 */
	public GuiWinGame(boolean poem, Runnable onFinished)
	{
		field_193980_h = poem;
		field_193981_i = onFinished;
	}
}
