// Stand-in for the library class com.zeitheron.hammercore.client.utils.texture.gui.GuiTexBakery (only what the mod uses).
package com.zeitheron.hammercore.client.utils.texture.gui;

/** Builds a DynGuiTex. */
public class GuiTexBakery
{
	private int width, height;

	public static GuiTexBakery start()
	{
		return new GuiTexBakery();
	}

	public DynGuiTex bake()
	{
		return new DynGuiTex(width, height);
	}
}
