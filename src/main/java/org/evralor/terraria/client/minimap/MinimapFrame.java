/*
 * Describes a minimap border skin: one texture, its pixel size, and pixel rectangles for the
 * frame, the map area and three zoom buttons with their hover sprites. Every instance adds itself
 * to a shared static list that getFrames exposes read-only. draw blits any pixel rectangle of the
 * bound texture as one screen quad.
 */
package org.evralor.terraria.client.minimap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.utils.math.Rect2D;

public class MinimapFrame
{
	/**
	 * Must stay declared above DEFAULT, because static fields initialise in order and the DEFAULT
	 * constructor adds to this list.
	 */
	private static final List<MinimapFrame> FRAMES = new ArrayList<>();
	private static final List<MinimapFrame> FRAMESLIST = Collections.unmodifiableList(FRAMES);
	
	public static final MinimapFrame DEFAULT = new MinimapFrame(InfoTC.tx("gui/minimap/default.png"), 256, 256, new Rect2D(0, 0, 128, 132), new Rect2D(4, 7, 116, 116), new Rect2D(101, 133, 9, 9),new Rect2D(88, 133, 9, 9),new Rect2D(75, 133, 9, 9),new Rect2D(101, 120, 9, 9),new Rect2D(88, 120, 9, 9),new Rect2D(75, 120, 9, 9));
	
	public final ResourceLocation texture;
	/**
	 * Texture size in pixels; draw divides uv rectangles by these to get 0 to 1 texture
	 * coordinates.
	 */
	public final int width, height;
	/**
	 * The UV rectangles are in texture pixels, while renderArea and the three button rectangles
	 * are frame-local positions that callers scale and offset themselves.
	 */
	public final Rect2D frameUV, renderArea, zoomInUV, zoomOutUV, resetZoomUV, zoomInButton, zoomOutButton, resetZoomButton;
	
	public MinimapFrame(ResourceLocation texture, int width, int height, Rect2D frameUV, Rect2D renderArea, Rect2D zoomInUV, Rect2D zoomOutUV, Rect2D resetZoomUV, Rect2D zoomInButton, Rect2D zoomOutButton, Rect2D resetZoomButton)
	{
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.frameUV = frameUV;
		this.renderArea = renderArea;
		this.zoomInUV = zoomInUV;
		this.zoomOutUV = zoomOutUV;
		this.resetZoomUV = resetZoomUV;
		this.zoomInButton = zoomInButton;
		this.zoomOutButton = zoomOutButton;
		this.resetZoomButton = resetZoomButton;
		FRAMES.add(this);
	}
	
	public static List<MinimapFrame> getFrames()
	{
		return FRAMESLIST;
	}
	
	/**
	 * Draws whatever texture is currently bound, not this frame's own, so callers bind first. With
	 * the 256 by 256 default, frameUV 0,0,128,132 becomes u 0 to 0.5 and v 0 to 0.515625.
	 */
	@SideOnly(Side.CLIENT)
	public void draw(double x, double y, double width, double height, Rect2D uv)
	{
		double texX = (double) uv.x / this.width;
		double texY = (double) uv.y / this.height;
		double texWidth = (double) uv.width / this.width;
		double texHeight = (double) uv.height / this.height;
		
		Tessellator tess = Tessellator.func_178181_a();
		BufferBuilder vb = tess.func_178180_c();
		// In GL_QUADS mode exactly four vertices must follow before the draw.
		vb.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		// Corners go bottom-left, bottom-right, top-right, top-left with y growing downward, each
		// paired with the matching uv corner so the image is not flipped.
		vb.func_181662_b(x, y + height, 0.0D).func_187315_a(texX, texY + texHeight).func_181675_d();
		vb.func_181662_b(x + width, y + height, 0.0D).func_187315_a(texX + texWidth, texY + texHeight).func_181675_d();
		vb.func_181662_b(x + width, y, 0.0D).func_187315_a(texX + texWidth, texY).func_181675_d();
		vb.func_181662_b(x, y, 0.0D).func_187315_a(texX, texY).func_181675_d();
		tess.func_78381_a();
	}
}
