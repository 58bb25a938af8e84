// Stand-in for Forge 1.12.2's net.minecraftforge.client.model.pipeline.LightUtil (host class; only what the mod calls).
package net.minecraftforge.client.model.pipeline;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.block.model.BakedQuad;
import net.minecraft.util.EnumFacing;

public class LightUtil
{
	/** The shade of a face lit from above: top full, bottom half, north/south 0.8, east/west 0.6. */
	public static float diffuseLight(EnumFacing side)
	{
		switch(side)
		{
			case DOWN:
				return .5f;
			case UP:
				return 1f;
			case NORTH:
			case SOUTH:
				return .8f;
			default:
				return .6f;
		}
	}

	/** Hands the quad's vertices to the consumer, one vertex element after another. */
	public static void putBakedQuad(IVertexConsumer consumer, BakedQuad quad)
	{
		consumer.setTexture(quad.func_187508_a());
		consumer.setQuadOrientation(quad.func_178210_d());
		if(quad.func_178212_b())
			consumer.setQuadTint(quad.func_178211_c());
		int[] data = quad.func_178209_a();
		int stride = data.length / 4;
		// Each int of vertex data goes out as one float, unlike Forge, which unpacks each element
		// by its vertex format.
		for(int v = 0; v < 4; v++)
			for(int e = 0; e < stride; e++)
				consumer.put(e, Float.intBitsToFloat(data[v * stride + e]));
	}

	/** Adds the quad's vertex data to the buffer, coloured with the ARGB colour. */
	public static void renderQuadColor(BufferBuilder wr, BakedQuad quad, int auxColor)
	{
		wr.func_178981_a(quad.func_178209_a());
		float a = (auxColor >>> 24 & 0xFF) / 255f;
		float r = (auxColor >>> 16 & 0xFF) / 255f;
		float g = (auxColor >>> 8 & 0xFF) / 255f;
		float b = (auxColor & 0xFF) / 255f;
		for(int i = 1; i <= 4; i++)
			wr.func_178978_a(r, g, b, i);
	}
}
