// Stand-in for the library class com.zeitheron.hammercore.client.utils.RenderBlocks (only what the mod uses).
package com.zeitheron.hammercore.client.utils;

import com.zeitheron.hammercore.client.render.vertex.SimpleBlockRendering;

public class RenderBlocks
{
	private static final RenderBlocks INSTANCE = new RenderBlocks();
	public final SimpleBlockRendering simpleRenderer = new SimpleBlockRendering(this);
	public float renderAlpha = 1F;

	public static RenderBlocks getInstance()
	{
		return INSTANCE;
	}

	public static RenderBlocks forMod(String modid)
	{
		return INSTANCE;
	}
}
