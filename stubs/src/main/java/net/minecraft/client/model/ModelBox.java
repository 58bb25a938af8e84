// Stand-in for Minecraft 1.12.2's net.minecraft.client.model.ModelBox (host class; only what the mod calls).
package net.minecraft.client.model;

import net.minecraft.client.renderer.BufferBuilder;

/**
 * Records the box's two corners from its origin and size; unlike Minecraft's, it builds no
 * textured faces, and its render method draws nothing.
 */
public class ModelBox
{
	public final float field_78252_a;
	public final float field_78250_b;
	public final float field_78251_c;
	public final float field_78248_d;
	public final float field_78249_e;
	public final float field_78246_f;
	public final int texU;
	public final int texV;
	public final float delta;
	public final boolean mirror;
	public String field_78247_g;

	public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta)
	{
		this(renderer, texU, texV, x, y, z, dx, dy, dz, delta, renderer.field_78809_i);
	}

	public ModelBox(ModelRenderer renderer, int texU, int texV, float x, float y, float z, int dx, int dy, int dz, float delta, boolean mirror)
	{
		this.texU = texU;
		this.texV = texV;
		this.delta = delta;
		this.mirror = mirror;
		field_78252_a = x;
		field_78250_b = y;
		field_78251_c = z;
		field_78248_d = x + dx;
		field_78249_e = y + dy;
		field_78246_f = z + dz;
	}

	public void func_178780_a(BufferBuilder buffer, float scale)
	{
	}

	public ModelBox func_78244_a(String name)
	{
		field_78247_g = name;
		return this;
	}
}
