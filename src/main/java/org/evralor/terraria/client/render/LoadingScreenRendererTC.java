/*
 * Draws a world generation progress overlay on the loading screen, driven by static flags, a
 * phrase and a progress supplier in DataLoaderTC. renderProgressBar takes the loading screen's
 * percentage and draws two things when generation is new and some progress state is present. It
 * fills a main bar from that percentage and an auxiliary bar from the secondary supplier, inside
 * textured frames, with the phrase below, and returns -1. In every other case it hands back value
 * and draws nothing.
 */
package org.evralor.terraria.client.render;

import com.zeitheron.hammercore.client.utils.RenderUtil;
import com.zeitheron.hammercore.client.utils.UtilsFX;

import java.util.function.DoubleSupplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.data.DataLoaderTC;

public class LoadingScreenRendererTC
{
	public static int renderProgressBar(Minecraft mc, int value)
	{
		// An existing world whose generation has finished passes the caller's value straight
		// through.
		if(!DataLoaderTC.SERVER_WORLDGEN_IS_NEW && DataLoaderTC.SERVER_WORLDGEN_COMPLETE)
			return value;
		
		if(DataLoaderTC.SERVER_WORLDGEN_IS_NEW && (DataLoaderTC.SERVER_WORLDGEN_IN_PROGRESS || DataLoaderTC.SERVER_WORLDGEN_SECONDARY_PHRASE != null || DataLoaderTC.SERVER_WORLDGEN_SECONDARY_PROGRESS != null))
		{
			ScaledResolution sr = new ScaledResolution(mc);
			int width = sr.func_78326_a();
			int height = sr.func_78328_b();
			
			float scale = 1;
			
			// Halves the scale until the 310-wide frame fits the scaled width; a width of 200
			// gives 0.5, for a 155-wide frame.
			while(310 * scale > width)
				scale /= 2;
			
			float txWidth = 310 * scale;
			float txHeight = 35 * scale;
			
			net.minecraft.client.renderer.Tessellator tessellator = Tessellator.func_178181_a();
			
			tessellator.func_178180_c();
			
			float startX = (width - txWidth) / 2;
			float startY = height / 2F + 20;
			
			float mpWid = 282 * scale;
			float auxWid = 252 * scale;
			
			// value is read as a percentage, so 50 fills half of the 282 * scale main track. The
			// supplier is read as a 0 to 1 fraction of the 252 * scale auxiliary track, and counts
			// as zero when absent.
			float mainProgress = (value / 100F * mpWid);
			DoubleSupplier ds = DataLoaderTC.SERVER_WORLDGEN_SECONDARY_PROGRESS;
			float valueAux = ds != null ? (float) ds.getAsDouble() : 0;
			float auxProgress = (valueAux * auxWid);
			
			float mpX = startX + 14 * scale;
			float auxX = startX + 29 * scale;
			
			GlStateManager.func_179147_l();
			
			UtilsFX.bindTexture(InfoTC.tx("gui/worldgen/bg.png"));
			// Empty tracks go first, then the filled portions over them, then the outer frames on
			// top; changing this order changes which layer covers which.
			RenderUtil.drawFullTexturedModalRect(mpX, startY + 20F * scale, mpWid, 9 * scale);
			UtilsFX.bindTexture(InfoTC.tx("gui/worldgen/bg2.png"));
			RenderUtil.drawFullTexturedModalRect(auxX, startY + 30F * scale, auxWid, 04 * scale);
			
			UtilsFX.bindTexture(InfoTC.tx("gui/worldgen/green_bar.png"));
			RenderUtil.drawFullTexturedModalRect(mpX, startY + 20F * scale, mainProgress, 9 * scale);
			UtilsFX.bindTexture(InfoTC.tx("gui/worldgen/blue_bar.png"));
			RenderUtil.drawFullTexturedModalRect(auxX, startY + 30F * scale, auxProgress, 04 * scale);
			
			UtilsFX.bindTexture(DataLoaderTC.SERVER_WORLDGEN_CORRUPTION_OUTER);
			RenderUtil.drawFullTexturedModalRect(startX, startY, txWidth, txHeight);
			
			UtilsFX.bindTexture(InfoTC.tx("gui/worldgen/outer_lower.png"));
			RenderUtil.drawFullTexturedModalRect(startX + 22F * scale, startY + 30F * scale, 266F * scale, 23F * scale);
			
			String s = DataLoaderTC.SERVER_WORLDGEN_SECONDARY_PHRASE;
			
			if(s != null && !s.isEmpty())
			{
				GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
				// The phrase is centred on its measured string width and placed 64 * scale below
				// the frame's top.
				mc.field_71466_p.func_175063_a(s, (width - mc.field_71466_p.func_78256_a(s)) / 2F, startY + 64F * scale, 0xFFFFFF);
			}
			
			GlStateManager.func_179084_k();
			
			// -1 marks the case where the overlay was drawn; the other paths return value.
			return -1;
		}
		
		return value;
	}
}
