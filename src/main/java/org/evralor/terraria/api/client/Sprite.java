/*
 * Draws a fixed rectangular region of a texture at a screen position, either at its native size or
 * scaled to a requested size. The texture is fetched from the supplier on every bind, so it can
 * change between draws.
 */
package org.evralor.terraria.api.client;

import com.zeitheron.hammercore.client.utils.RenderUtil;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

public class Sprite
{
	final Supplier<ResourceLocation> texture;
	/**
	 * Source region in texture coordinates; width and height are also the native drawing size.
	 */
	final double posX, posY, width, height;
	
	public Sprite(Supplier<ResourceLocation> texture, double posX, double posY, double width, double height)
	{
		this.texture = texture;
		this.posX = posX;
		this.posY = posY;
		this.width = width;
		this.height = height;
	}
	
	@SideOnly(Side.CLIENT)
	public void render(double x, double y, double width, double height)
	{
		GL11.glPushMatrix();
		GL11.glTranslated(x, y, 0);
		// Scales native size to requested size. For example, a 16-wide region drawn at 32 gets an
		// x scale of 2. Push and pop keep the transform from leaking to later rendering.
		GL11.glScaled(1D / this.width * width, 1D / this.height * height, 1D);
		render(0, 0);
		GL11.glPopMatrix();
	}
	
	@SideOnly(Side.CLIENT)
	public void render(double x, double y)
	{
		// Blending is switched on only for this draw and switched back off only if it was off
		// before, so the caller's GL state is preserved.
		boolean b = GL11.glIsEnabled(GL11.GL_BLEND);
		if(!b) GL11.glEnable(GL11.GL_BLEND);
		bindTexture();
		RenderUtil.drawTexturedModalRect(x, y, posX, posY, width, height);
		if(!b) GL11.glDisable(GL11.GL_BLEND);
	}
	
	@SideOnly(Side.CLIENT)
	public void bindTexture()
	{
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture.get());
	}
}
