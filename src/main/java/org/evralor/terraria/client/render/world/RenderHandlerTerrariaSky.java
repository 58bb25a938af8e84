/*
 * Draws the sky bodies in one pass. The sun and its optional overlay go on a quad 100 above the
 * viewer and the moon on a quad 100 below, both rotated by the world's angle times 360 degrees;
 * each queued meteorite follows. Blending is additive and alpha is scaled by rain. Meteorites are
 * queued through addMeteorite under a lock, timed from the first world time they are drawn at, and
 * dropped once their age fraction reaches 1. The blend function and color are restored at the end.
 */
package org.evralor.terraria.client.render.world;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.client.IRenderHandler;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.InfoTC;

/**
 * Draws the sky bodies: the current sun (with an optional overlay), the moon in its phase and the
 * meteorites falling across the sky. A meteorite lives for its maximum age in frames counted in
 * world ticks.
 */
@SideOnly(Side.CLIENT)
public class RenderHandlerTerrariaSky
		extends IRenderHandler
{
	public static final ResourceLocation SUN_0 = InfoTC.tx("environment/sun_0.png");
	public static final ResourceLocation SUN_1 = InfoTC.tx("environment/sun_1.png");
	public static final ResourceLocation SUN_1_CUTOUT = InfoTC.tx("environment/sun_1_cutout.png");
	public static final ResourceLocation SUN_2 = InfoTC.tx("environment/sun_2.png");
	public static final ResourceLocation MOON = InfoTC.tx("environment/moon.png");
	public static final ResourceLocation METEORITE = InfoTC.tx("environment/meteorite.png");
	
	public static ResourceLocation CURRENT_SUN = SUN_0;
	/**
	 * Drawn over the sun when set.
	 */
	public static ResourceLocation CURRENT_SUN_OVERLAY;
	
	private static final List<Meteorite> METEORITES = new ArrayList<>();
	
	public static void addMeteorite(BlockPos pos, int maxAge)
	{
		synchronized(METEORITES)
		{
			METEORITES.add(new Meteorite(pos, maxAge));
		}
	}
	
	@Override
	public void render(float partialTicks, WorldClient world, Minecraft mc)
	{
		float angle = world.func_72826_c(partialTicks);
		float rain = 1F - world.func_72867_j(partialTicks);
		
		GlStateManager.func_179147_l();
		// Source alpha with a destination factor of 1 adds the bodies onto the sky, so dark parts
		// of a texture leave the sky unchanged.
		GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, 1);
		GlStateManager.func_179094_E();
		GlStateManager.func_179131_c(1F, 1F, 1F, rain);
		GlStateManager.func_179114_b(-90F, 0F, 1F, 0F);
		GlStateManager.func_179114_b(angle * 360F, 1F, 0F, 0F);
		
		drawBody(mc, CURRENT_SUN, 30F, 100F, 0F, 0F, 1F, 1F);
		if(CURRENT_SUN_OVERLAY != null)
			drawBody(mc, CURRENT_SUN_OVERLAY, 30F, 100F, 0F, 0F, 1F, 1F);
		
		// The moon texture holds its eight phases in a 4 by 2 grid.
		int phase = world.func_72853_d();
		// Phase 5 gives u = 5 % 4 / 4 = 0.25 and v = 5 / 4 % 2 / 2 = 0.5, the second cell of the
		// second row.
		float u = (phase % 4) / 4F, v = (phase / 4 % 2) / 2F;
		drawBody(mc, MOON, 20F, -100F, u, v, u + 0.25F, v + 0.5F);
		GlStateManager.func_179121_F();
		
		long time = world.func_82737_E();
		synchronized(METEORITES)
		{
			for(Iterator<Meteorite> it = METEORITES.iterator(); it.hasNext(); )
			{
				Meteorite m = it.next();
				// A negative start marks a meteorite that has never been drawn, so its clock
				// starts at the first frame that sees it rather than when it was queued.
				if(m.start < 0) m.start = time;
				// Taking the max with 1 keeps a zero or negative maxAge from dividing by zero;
				// such a meteorite reaches life 1 within a tick and is removed.
				float life = (time - m.start + partialTicks) / (float) Math.max(1, m.maxAge);
				if(life >= 1F)
				{
					it.remove();
					continue;
				}
				GlStateManager.func_179094_E();
				// Falls from high in the sky toward the spot it was sent for.
				GlStateManager.func_179114_b((float) Math.toDegrees(Math.atan2(m.pos.func_177952_p(), m.pos.func_177958_n())), 0F, 1F, 0F);
				// The tilt falls from 60 degrees at life 0 to 10 degrees at life 1, while alpha
				// fades linearly with life.
				GlStateManager.func_179114_b(60F - life * 50F, 1F, 0F, 0F);
				GlStateManager.func_179131_c(1F, 1F, 1F, rain * (1F - life));
				drawBody(mc, METEORITE, 4F, 100F, 0F, 0F, 1F, 1F);
				GlStateManager.func_179121_F();
			}
		}
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
	}
	
	/**
	 * A square of the given half-size at height y above (or below, for negative y) the viewer.
	 */
	private static void drawBody(Minecraft mc, ResourceLocation tex, float size, float y, float u0, float v0, float u1, float v1)
	{
		mc.func_110434_K().func_110577_a(tex);
		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder buf = tess.func_178180_c();
		// A negative y flips the x sign, which mirrors the quad and reverses its vertex winding.
		float s = y < 0 ? -size : size;
		buf.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		buf.func_181662_b(-s, y, -size).func_187315_a(u0, v0).func_181675_d();
		buf.func_181662_b(s, y, -size).func_187315_a(u1, v0).func_181675_d();
		buf.func_181662_b(s, y, size).func_187315_a(u1, v1).func_181675_d();
		buf.func_181662_b(-s, y, size).func_187315_a(u0, v1).func_181675_d();
		tess.func_78381_a();
	}
	
	private static class Meteorite
	{
		final BlockPos pos;
		final int maxAge;
		long start = -1L;
		
		Meteorite(BlockPos pos, int maxAge)
		{
			this.pos = pos;
			this.maxAge = maxAge;
		}
	}
}
