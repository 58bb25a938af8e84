// Stand-in for the library class com.zeitheron.hammercore.client.utils.texture.gui.DynGuiTex (only what the mod uses).
package com.zeitheron.hammercore.client.utils.texture.gui;

import java.util.List;

/** A GUI background baked from texture pieces. */
public class DynGuiTex
{
	public final int width, height;
	public final List<int[]> pieces;
	public int lastX, lastY;

	public DynGuiTex(int width, int height, List<int[]> pieces)
	{
		this.width = width;
		this.height = height;
		this.pieces = pieces;
	}

	/** Draws the background with its origin at x, y (drawing is a no-op in this build). */
	public void render(int x, int y)
	{
		lastX = x;
		lastY = y;
	}
}
