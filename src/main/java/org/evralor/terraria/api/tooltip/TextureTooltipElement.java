/*
 * Draws a rectangle cut from a texture as a tooltip element, mapping the UV range uMin..uMax,
 * vMin..vMax onto a quad of the given width and height. Its size and region are fixed at
 * construction, so refreshSize does nothing, splitByWidth never wraps, and copy returns the same
 * instance.
 */
package org.evralor.terraria.api.tooltip;

import com.zeitheron.hammercore.client.utils.UtilsFX;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

public class TextureTooltipElement
		implements ITooltipElement
{
	public final ResourceLocation texture;
	public final float width, height;
	/**
	 * Texture coordinates given as fractions; for example, uMin 0 and uMax 0.5 stretch the left
	 * half of the texture across the full width.
	 */
	public final double uMin, vMin, uMax, vMax;
	
	public TextureTooltipElement(ResourceLocation texture, float width, float height, double uMin, double vMin, double uMax, double vMax)
	{
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.uMin = uMin;
		this.vMin = vMin;
		this.uMax = uMax;
		this.vMax = vMax;
	}
	
	@Override
	public float getWidth()
	{
		return width;
	}
	
	@Override
	public float getHeight()
	{
		return height;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public void renderElement(float x, float y)
	{
		UtilsFX.bindTexture(texture);
		
		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder vb = tess.func_178180_c();
		
		// Resets the colour to white so that colour left set by earlier drawing does not tint the
		// texture.
		GL11.glColor4f(1, 1, 1, 1);
		
		vb.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		// Corners go bottom-left, bottom-right, top-right, top-left, with v growing downward so
		// vMin lands on the top edge at y.
		vb.func_181662_b(x, y + height, 0).func_187315_a(uMin, vMax).func_181675_d();
		vb.func_181662_b(x + width, y + height, 0).func_187315_a(uMax, vMax).func_181675_d();
		vb.func_181662_b(x + width, y, 0).func_187315_a(uMax, vMin).func_181675_d();
		vb.func_181662_b(x, y, 0).func_187315_a(uMin, vMin).func_181675_d();
		tess.func_78381_a();
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public ITooltipElement refreshSize()
	{
		return this;
	}
	
	@SideOnly(Side.CLIENT)
	@Override
	public List<TooltipLine> splitByWidth(int width)
	{
		return Collections.singletonList(asLine());
	}
	
	@Override
	public ITooltipElement copy()
	{
		return this;
	}
}
