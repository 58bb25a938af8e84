// Stand-in for the library class com.zeitheron.hammercore.client.gui.GuiWTFMojang (only what the mod uses).
package com.zeitheron.hammercore.client.gui;

import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.inventory.Container;

/** A container screen that keeps its container typed. */
public class GuiWTFMojang<T extends Container>
		extends GuiContainer
{
	public final T container;

	public GuiWTFMojang(T container)
	{
		super(container);
		this.container = container;
	}

	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
	}
}
