// Stand-in for the library class com.zeitheron.hammercore.client.utils.texture.gui.DynGuiTex (only what the mod uses).
package com.zeitheron.hammercore.client.utils.texture.gui;

/** A GUI background baked from texture pieces. */
public class DynGuiTex
{
	public final int width, height;

	public DynGuiTex(int width, int height)
	{
		this.width = width;
		this.height = height;
	}
}
