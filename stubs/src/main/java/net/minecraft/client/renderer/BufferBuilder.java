// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.BufferBuilder (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

// Counts the vertices it is given and keeps the mode, format and translation; draws nothing.
public class BufferBuilder
{
	private int drawMode;
	private VertexFormat format;
	private int vertexCount;
	private boolean field_179010_r;
	private double xOffset;
	private double yOffset;
	private double zOffset;

	public void func_181668_a(int mode, VertexFormat format)
	{
		// Unlike Minecraft, no error is thrown when drawing has already begun.
		field_179010_r = true;
		drawMode = mode;
		this.format = format;
		vertexCount = 0;
	}

	public void finishDrawing()
	{
		field_179010_r = false;
	}

	/**
	 * Vertex attributes are ignored here, while Minecraft writes them into its buffer.
	 */
	public BufferBuilder func_181662_b(double x, double y, double z)
	{
		return this;
	}

	public BufferBuilder func_187315_a(double u, double v)
	{
		return this;
	}

	public BufferBuilder func_181666_a(float r, float g, float b, float a)
	{
		return this;
	}

	public BufferBuilder func_187314_a(int skyLight, int blockLight)
	{
		return this;
	}

	public void func_181675_d()
	{
		vertexCount++;
	}

	public void func_178969_c(double x, double y, double z)
	{
		xOffset = x;
		yOffset = y;
		zOffset = z;
	}

	public void func_178981_a(int[] vertexData)
	{
		if(format != null && format.func_181719_f() > 0)
		{
			vertexCount += vertexData.length / format.func_181719_f();
		}
	}

	public void func_178978_a(float r, float g, float b, int vertexIndex)
	{
	}

	public void func_178962_a(int b0, int b1, int b2, int b3)
	{
	}

	public void func_178987_a(double x, double y, double z)
	{
	}
}
