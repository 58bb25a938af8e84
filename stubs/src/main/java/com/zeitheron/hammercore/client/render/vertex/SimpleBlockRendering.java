// Stand-in for the library class com.zeitheron.hammercore.client.render.vertex.SimpleBlockRendering (only what the mod uses).
package com.zeitheron.hammercore.client.render.vertex;

import com.zeitheron.hammercore.client.utils.RenderBlocks;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** Draws textured boxes face by face; keeps its settings, draws nothing in this build. */
public class SimpleBlockRendering
{
	public final RenderBlocks rb;
	public TextureAtlasSprite sprite;

	public SimpleBlockRendering(RenderBlocks rb)
	{
		this.rb = rb;
	}

	public void setSprite(TextureAtlasSprite sprite)
	{
		this.sprite = sprite;
	}
}
