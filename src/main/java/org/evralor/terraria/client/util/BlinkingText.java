package org.evralor.terraria.client.util;

import com.zeitheron.hammercore.utils.color.ColorHelper;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;

/**
 * HUD text that slowly pulses in brightness, like the game's mouse text.
 */
public class BlinkingText
{
	/**
	 * The brightness multiplier at this moment: 1 at the top of a pulse, 1 - depth at the bottom.
	 * One pulse lasts about two seconds.
	 */
	private static float getBlinkFactor(float depth)
	{
		// The pulse repeats every 2000 ms. At 500 ms the phase is pi/2 and the sine is 1, giving
		// the darkest point.
		double phase = (System.currentTimeMillis() % 2000L) / 2000D * Math.PI * 2D;
		// With depth 0.4 the factor swings between 0.6 and 1. A depth from 0 to 1 keeps it within
		// 0 to 1.
		return 1F - depth * (float) (0.5D + 0.5D * Math.sin(phase));
	}
	
	public static void renderText(double x, double y, String text, float r, float g, float b, boolean blink, boolean centered, float blinkDepth, float scale)
	{
		renderText(x, y, text, ColorHelper.packRGB(r, g, b), blink, centered, blinkDepth, scale);
	}
	
	/**
	 * Draws text with a shadow at x, y scaled by scale. Centered text is centred on x. With blink the
	 * color is darkened by up to blinkDepth.
	 */
	public static void renderText(double x, double y, String text, int rgb, boolean blink, boolean centered, float blinkDepth, float scale)
	{
		// Null or empty text draws nothing and leaves the matrix untouched.
		if(text == null || text.isEmpty()) return;
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		
		float f = blink ? getBlinkFactor(blinkDepth) : 1F;
		// The top byte is forced to 0xFF so the text is always fully opaque, whatever the
		// darkening.
		int color = 0xFF000000 | ColorHelper.packRGB(ColorHelper.getRed(rgb) * f, ColorHelper.getGreen(rgb) * f, ColorHelper.getBlue(rgb) * f);
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, 0);
		// Scaling after the translate keeps x and y in unscaled screen units.
		GlStateManager.func_179152_a(scale, scale, 1F);
		// The width is measured unscaled because the matrix applies the scale, so centering holds
		// at any scale.
		float ox = centered ? -font.func_78256_a(text) / 2F : 0F;
		font.func_175063_a(text, ox, 0F, color);
		GlStateManager.func_179121_F();
	}
}
