// Stand-in for the library class com.zeitheron.hammercore.client.utils.texture.TextureAtlasSpriteFull (only what the mod uses).
package com.zeitheron.hammercore.client.utils.texture;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

/** A sprite covering a whole texture (UV 0..1). */
public class TextureAtlasSpriteFull
		extends TextureAtlasSprite
{
	public static final TextureAtlasSpriteFull sprite = new TextureAtlasSpriteFull("full");

	protected TextureAtlasSpriteFull(String name)
	{
		super(name);
		this.field_110975_c = 0;
		this.field_110974_d = 0;
		this.field_130223_c = 1;
		this.field_130224_d = 1;
	}
}
