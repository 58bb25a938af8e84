/*
 * Animates the plate's height by wall-clock time rather than ticks. The tile's change timestamp is
 * set on the first render, and the elapsed fraction of 250 ms blends the top between two
 * sixteenths and one sixteenth of a block. The slab is one quad batch made of a top face and four
 * sides, inset one sixteenth from each block edge and textured from the tile's plateModel path.
 */
package org.evralor.terraria.client.render.tile;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.common.content.tiles.TilePressurePlate;

/**
 * Draws a pressure plate as a thin slab that sinks (direction 0) or rises (direction 1) over five
 * ticks after its state changed.
 */
@SideOnly(Side.CLIENT)
public class TESRPressurePlate
		extends TesrBase<TilePressurePlate>
{
	public static final float UP = 2F / 16F, DOWN = 1F / 16F, ANIMATION_MS = 250F;
	
	@Override
	protected void render(TilePressurePlate te, double x, double y, double z, float partialTicks, ResourceLocation texture, float alpha)
	{
		long now = System.currentTimeMillis();
		// A zero timestamp means no change has been seen yet, so the animation starts from this
		// frame.
		if(te.sinceChangedState == 0L) te.sinceChangedState = now;
		float t = Math.min(1F, (now - te.sinceChangedState) / ANIMATION_MS);
		// Direction 0 moves from UP to DOWN. At 125 ms, t is 0.5 and h = 0.125 + (0.0625 - 0.125)
		// * 0.5 = 0.09375. Any other direction moves back up.
		float h = te.animateDirection == 0 ? UP + (DOWN - UP) * t : DOWN + (UP - DOWN) * t;
		
		func_147499_a(texture);
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder b = tess.func_178180_c();
		float m = 1F / 16F, n = 15F / 16F;
		b.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		// Top face, then the four sides of the slab.
		b.func_181662_b(m, h, m).func_187315_a(0, 0).func_181675_d();
		b.func_181662_b(m, h, n).func_187315_a(0, 1).func_181675_d();
		b.func_181662_b(n, h, n).func_187315_a(1, 1).func_181675_d();
		b.func_181662_b(n, h, m).func_187315_a(1, 0).func_181675_d();
		side(b, m, m, n, m, h);
		side(b, n, n, m, n, h);
		side(b, m, n, m, m, h);
		side(b, n, m, n, n, h);
		tess.func_78381_a();
		GlStateManager.func_179121_F();
	}
	
	private static void side(BufferBuilder b, float x0, float z0, float x1, float z1, float h)
	{
		b.func_181662_b(x0, h, z0).func_187315_a(0, 0).func_181675_d();
		b.func_181662_b(x1, h, z1).func_187315_a(1, 0).func_181675_d();
		// The bottom V coordinate is h, so the side texture is cropped to the slab's height rather
		// than stretched.
		b.func_181662_b(x1, 0, z1).func_187315_a(1, h).func_181675_d();
		b.func_181662_b(x0, 0, z0).func_187315_a(0, h).func_181675_d();
	}
	
	@Override
	protected ResourceLocation getTexture(TilePressurePlate te)
	{
		return new ResourceLocation(te.plateModel);
	}
}
