// Stand-in for the library class com.zeitheron.hammercore.client.render.vertex.SimpleBlockRendering (only what the mod uses).
package com.zeitheron.hammercore.client.render.vertex;

import com.zeitheron.hammercore.client.utils.RenderBlocks;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** Draws textured boxes face by face; keeps its settings, draws nothing in this build. */
public class SimpleBlockRendering
{
	public final RenderBlocks rb;
	public TextureAtlasSprite sprite;
	/** The colour of each face, by EnumFacing index. */
	public final int[] rgb = new int[6];
	public double minX, minY, minZ, maxX, maxY, maxZ;
	private boolean drawing;
	private final java.util.List<int[]> drawn = new java.util.ArrayList<>();

	public SimpleBlockRendering(RenderBlocks rb)
	{
		this.rb = rb;
	}

	public void setSprite(TextureAtlasSprite sprite)
	{
		this.sprite = sprite;
	}

	public void begin()
	{
		drawing = true;
		drawn.clear();
	}

	public void setRenderBounds(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	/** Queues the box at the block position (nothing reaches the screen in this build). */
	public void drawBlock(int x, int y, int z)
	{
		if(drawing)
			drawn.add(new int[] { x, y, z });
	}
}
