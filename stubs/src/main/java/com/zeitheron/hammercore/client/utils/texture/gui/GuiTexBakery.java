// Stand-in for the library class com.zeitheron.hammercore.client.utils.texture.gui.GuiTexBakery (only what the mod uses).
package com.zeitheron.hammercore.client.utils.texture.gui;

import java.util.ArrayList;
import java.util.List;

/** Builds a DynGuiTex from panel bodies and slots, each kept as {kind, x, y, width, height}. */
public class GuiTexBakery
{
	private final List<int[]> pieces = new ArrayList<>();

	public static GuiTexBakery start()
	{
		return new GuiTexBakery();
	}

	public GuiTexBakery body(int x, int y, int width, int height)
	{
		pieces.add(new int[] { 0, x, y, width, height });
		return this;
	}

	public GuiTexBakery slot(int x, int y)
	{
		pieces.add(new int[] { 1, x, y, 18, 18 });
		return this;
	}

	public DynGuiTex bake()
	{
		int minX = 0, minY = 0, maxX = 0, maxY = 0;
		for(int[] p : pieces)
		{
			minX = Math.min(minX, p[1]);
			minY = Math.min(minY, p[2]);
			maxX = Math.max(maxX, p[1] + p[3]);
			maxY = Math.max(maxY, p[2] + p[4]);
		}
		return new DynGuiTex(maxX - minX, maxY - minY, new ArrayList<>(pieces));
	}
}
