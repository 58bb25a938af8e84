/*
 * A model box whose size can be fractional. The base box is built with each size rounded up, while
 * the exact bounds, grown by delta on every side, are kept; func_178780_a draws the six faces
 * itself from those bounds. Texture coordinates start at the same offsets as for a box of the
 * rounded size, but each face samples only its exact fractional extent, divided by the texture
 * size taken from the renderer at construction.
 */
package org.evralor.terraria.client.model;

import net.minecraft.client.model.ModelBox;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.BufferBuilder;

/**
 * A box whose sizes may be fractions of a pixel. The texture is laid out like a normal box's, with
 * the sizes rounded up.
 */
public class ModelBoxF
		extends ModelBox
{
	public final float minX, minY, minZ, maxX, maxY, maxZ;
	/**
	 * These are copied from the renderer when the box is built, so later changes to the renderer's
	 * texture size do not reach this box.
	 */
	private final float texWidth, texHeight;
	private final float dx, dy, dz;
	
	public ModelBoxF(ModelRenderer renderer, int texU, int texV, float x, float y, float z, float dx, float dy, float dz, float delta, boolean mirror)
	{
		// The base box needs whole sizes, and rounding up reserves a texture area large enough for
		// the fractional faces: a dx of 2.5 reserves 3.
		super(renderer, texU, texV, x, y, z, (int) Math.ceil(dx), (int) Math.ceil(dy), (int) Math.ceil(dz), delta, mirror);
		this.minX = x - delta;
		this.minY = y - delta;
		this.minZ = z - delta;
		this.maxX = x + dx + delta;
		this.maxY = y + dy + delta;
		this.maxZ = z + dz + delta;
		this.dx = dx;
		this.dy = dy;
		this.dz = dz;
		this.texWidth = renderer.field_78801_a;
		this.texHeight = renderer.field_78799_b;
	}
	
	@Override
	public void func_178780_a(BufferBuilder buffer, float scale)
	{
		float u = texU, v = texV;
		// Offsets use the rounded sizes, so faces land where a normal box's would, while each
		// face's extent uses the exact size. With u = 0, dx = 2.5 and dz = 1.5, cz is 2 and cx is
		// 3, so the north face spans u 2 to 4.5 and the south face starts at 2 + 3 + 2 = 7.
		float cx = (float) Math.ceil(dx), cz = (float) Math.ceil(dz);
		// Faces in the usual box layout: top and bottom above, then the four sides in a row.
		face(buffer, scale, u + cz + cx, v + cz, u + cz + cx + dz, v + cz + dy, maxX, maxY, minZ, maxX, minY, maxZ); // east
		face(buffer, scale, u, v + cz, u + dz, v + cz + dy, minX, maxY, maxZ, minX, minY, minZ); // west
		face(buffer, scale, u + cz, v + cz, u + cz + dx, v + cz + dy, minX, maxY, minZ, maxX, minY, minZ); // north
		face(buffer, scale, u + cz + cx + cz, v + cz, u + cz + cx + cz + dx, v + cz + dy, maxX, maxY, maxZ, minX, minY, maxZ); // south
		faceFlat(buffer, scale, u + cz, v, u + cz + dx, v + dz, minY); // top
		faceFlat(buffer, scale, u + cz + cx, v, u + cz + cx + dx, v + dz, maxY); // bottom
	}
	
	/**
	 * The corners go (x0,y0,z0), (x0,y1,z0), (x1,y1,z1), (x1,y0,z1), which pairs the first x and z
	 * with u0 and the second with u1.
	 */
	private void face(BufferBuilder b, float s, float u0, float v0, float u1, float v1, float x0, float y0, float z0, float x1, float y1, float z1)
	{
		vertex(b, s, x0, y0, z0, u0, v0);
		vertex(b, s, x0, y1, z0, u0, v1);
		vertex(b, s, x1, y1, z1, u1, v1);
		vertex(b, s, x1, y0, z1, u1, v0);
	}
	
	private void faceFlat(BufferBuilder b, float s, float u0, float v0, float u1, float v1, float y)
	{
		vertex(b, s, minX, y, minZ, u0, v0);
		vertex(b, s, minX, y, maxZ, u0, v1);
		vertex(b, s, maxX, y, maxZ, u1, v1);
		vertex(b, s, maxX, y, minZ, u1, v0);
	}
	
	private void vertex(BufferBuilder b, float s, float x, float y, float z, float u, float v)
	{
		// Positions are multiplied by the render scale, and UVs are divided by the texture size,
		// so v 8 on a texture 64 high becomes 0.125.
		b.func_181662_b(x * s, y * s, z * s).func_187315_a(u / texWidth, v / texHeight).func_181675_d();
	}
}
