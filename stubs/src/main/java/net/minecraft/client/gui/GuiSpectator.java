// Stand-in for Minecraft 1.12.2's net.minecraft.client.gui.GuiSpectator (host class; only what the mod calls).
package net.minecraft.client.gui;

// The spectator hotbar menu: keeps whether it is open and the selected slot; draws nothing.
public class GuiSpectator extends Gui
{
	private boolean menuActive;
	private int selectedSlot;

	public boolean func_175262_a()
	{
		return menuActive;
	}

	public void func_175261_b()
	{
		menuActive = !menuActive;
	}

	public void func_175259_b(int amount)
	{
		if(menuActive)
		{
			// Wraps around; Minecraft's scroll stops at the ends.
			selectedSlot = Math.floorMod(selectedSlot + amount, 9);
		}
	}
}
