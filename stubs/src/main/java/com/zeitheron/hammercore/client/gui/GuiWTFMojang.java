// Stand-in for the library class com.zeitheron.hammercore.client.gui.GuiWTFMojang (only what the mod uses).
package com.zeitheron.hammercore.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

/** A container screen that keeps its container typed. */
public class GuiWTFMojang<T extends Container>
		extends GuiContainer
{
	public final T container;
	/** When set, the screen's default dark background is drawn under the GUI. */
	protected boolean fixMojang = true;

	public GuiWTFMojang(T container)
	{
		super(container);
		this.container = container;
	}

	public T getContainer()
	{
		return container;
	}

	@Override
	public void func_73863_a(int mouseX, int mouseY, float partialTicks)
	{
		if(fixMojang)
			func_146276_q_();
		super.func_73863_a(mouseX, mouseY, partialTicks);
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
	}
}
