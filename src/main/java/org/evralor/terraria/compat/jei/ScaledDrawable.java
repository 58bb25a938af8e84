/*
 * Draws a rectangle of a texture, from corner (tmx,tmy) to (txx,txy) in texture coordinates,
 * stretched to fill w by h pixels as a JEI drawable. The offset draw moves the matrix, calls the
 * plain draw and moves it back, and the plain draw puts the blend state back the way it found it.
 */
package org.evralor.terraria.compat.jei;

import com.zeitheron.hammercore.client.utils.RenderUtil;

import mezz.jei.api.gui.IDrawable;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class ScaledDrawable
		implements IDrawable
{
	public final int w, h;
	public final ResourceLocation texture;
	public final double tmx, tmy, txx, txy;

	public ScaledDrawable(int width, int height, ResourceLocation texture, double tmx, double tmy, double txx, double txy)
	{
		this.w = width;
		this.h = height;
		this.texture = texture;
		this.tmx = tmx;
		this.tmy = tmy;
		this.txx = txx;
		this.txy = txy;
	}

	@Override
	public int getWidth()
	{
		return w;
	}

	@Override
	public int getHeight()
	{
		return h;
	}

	@Override
	public void draw(Minecraft minecraft)
	{
		minecraft.func_110434_K().func_110577_a(texture);
		boolean isBlend = GL11.glIsEnabled(GL11.GL_BLEND);
		if(!isBlend) GL11.glEnable(GL11.GL_BLEND);
		GL11.glPushMatrix();
		// Scale factor is target size over region size: for w 16 and a region 32 wide, x is scaled
		// by 0.5, so the 32-unit rectangle covers 16 pixels.
		GL11.glScaled(w / (txx - tmx), h / (txy - tmy), 0);
		RenderUtil.drawTexturedModalRect(0, 0, tmx, tmy, txx - tmx, txy - tmy);
		GL11.glPopMatrix();
		if(!isBlend) GL11.glDisable(GL11.GL_BLEND);
	}

	@Override
	public void draw(Minecraft minecraft, int xOffset, int yOffset)
	{
		GL11.glTranslated(xOffset, yOffset, 0);
		draw(minecraft);
		// Undoing the translation leaves the caller's matrix as it was before the call.
		GL11.glTranslated(-xOffset, -yOffset, 0);
	}
}
