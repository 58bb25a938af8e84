// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.texture.TextureAtlasSprite (host class; only what the mod calls).
package net.minecraft.client.renderer.texture;

import java.util.Collection;
import java.util.Collections;
import java.util.function.Function;

import net.minecraft.client.resources.IResourceManager;

import net.minecraft.util.ResourceLocation;

// A named region of the atlas: keeps its size and UVs.
public class TextureAtlasSprite
{
	private final String field_110984_i;
	protected int field_130223_c;
	protected int field_130224_d;
	protected int field_110975_c;
	protected int field_110974_d;
	private float field_110979_l;
	private float field_110980_m;
	private float field_110977_n;
	private float field_110978_o;

	protected TextureAtlasSprite(String spriteName)
	{
		field_110984_i = spriteName;
	}

	public String func_94215_i()
	{
		return field_110984_i;
	}

	public int func_94211_a()
	{
		return field_130223_c;
	}

	public int func_94216_b()
	{
		return field_130224_d;
	}

	public float func_94209_e()
	{
		return field_110979_l;
	}

	public float func_94212_f()
	{
		return field_110980_m;
	}

	public float func_94206_g()
	{
		return field_110977_n;
	}

	public float func_94210_h()
	{
		return field_110978_o;
	}

	public float func_94214_a(double u)
	{
		return field_110979_l + (field_110980_m - field_110979_l) * (float) u / 16.0F;
	}

	public float func_94207_b(double v)
	{
		return field_110977_n + (field_110978_o - field_110977_n) * (float) v / 16.0F;
	}

	public void func_188538_a(PngSizeInfo sizeInfo, boolean animated)
	{
		field_130223_c = sizeInfo.field_188533_a;
		// A sprite that is neither square nor animated is kept as it is here; Minecraft throws a
		// RuntimeException for its aspect ratio.
		field_130224_d = animated ? sizeInfo.field_188533_a : sizeInfo.field_188534_b;
	}

	public boolean hasCustomLoader(IResourceManager manager, ResourceLocation location)
	{
		return false;
	}

	public boolean load(IResourceManager manager, ResourceLocation location, Function<ResourceLocation, TextureAtlasSprite> textureGetter)
	{
		return true;
	}

	public Collection<ResourceLocation> getDependencies()
	{
		return Collections.emptyList();
	}

	@Override
	public String toString()
	{
		return field_110984_i;
	}
}
