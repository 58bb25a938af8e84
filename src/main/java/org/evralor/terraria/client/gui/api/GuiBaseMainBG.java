package org.evralor.terraria.client.gui.api;

import com.zeitheron.hammercore.client.utils.UtilsFX;

import java.util.Random;

import net.minecraft.client.gui.Gui;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;

/**
 * A menu screen over the layered ("2.5D") landscape: far layers drift slowly and barely follow
 * the mouse, near layers drift faster and follow it more.
 */
public class GuiBaseMainBG
		extends GuiScreen
{
	public static final ResourceLocation[] LAYERS = {
			InfoTC.tx("gui/main_bg/layer0.png"),
			InfoTC.tx("gui/main_bg/layer1.png"),
			InfoTC.tx("gui/main_bg/layer2.png"),
			InfoTC.tx("gui/main_bg/layer3.png")
	};
	
	protected static final Random RNG = new Random();
	
	/**
	 * The largest shift, in pixels, the nearest layer makes when the mouse is at a screen edge.
	 */
	protected static final float PARALLAX = 24F;
	
	protected void draw25D(int mouseX, int mouseY, float partialTicks)
	{
		int w = field_146294_l, h = field_146295_m;
		// Returns early on a zero size, before the divisions by w / 2 and h / 2.
		if(w <= 0 || h <= 0) return;
		// -1 .. 1 from the screen centre.
		float mx = (mouseX - w / 2F) / (w / 2F);
		float my = (mouseY - h / 2F) / (h / 2F);
		// Seconds since the last whole hour of the clock, from 0 to 3600.
		double time = (System.currentTimeMillis() % 3600000L) / 1000D;
		
		GlStateManager.func_179147_l();
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		// Each layer is PARALLAX larger on every side, so a shift of up to PARALLAX shows no edge.
		int lw = w + (int) PARALLAX * 2, lh = h + (int) PARALLAX * 2;
		for(int i = 0; i < LAYERS.length; ++i)
		{
			// Four layers give depths 0.25, 0.5, 0.75 and 1. Later layers draw over earlier ones,
			// so a higher index is nearer.
			float depth = (i + 1F) / LAYERS.length;
			// The layer texture repeats horizontally as it drifts.
			float drift = (float) (time * 4D * depth % lw);
			// With the mouse at the right edge (mx 1), the nearest layer sits 24 px left of its
			// rest at -24. Vertical movement is half as strong.
			int x = Math.round(-PARALLAX - mx * PARALLAX * depth - drift);
			int y = Math.round(-PARALLAX - my * PARALLAX * depth * 0.5F);
			UtilsFX.bindTexture(LAYERS[i]);
			Gui.func_146110_a(x, y, 0F, 0F, lw, lh, lw, lh);
			Gui.func_146110_a(x + lw, y, 0F, 0F, lw, lh, lw, lh);
		}
	}
}
