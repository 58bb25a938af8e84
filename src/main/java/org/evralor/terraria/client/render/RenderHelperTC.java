/*
 * Shared client drawing helpers. getMinMaxV looks up animation data for a texture and returns the
 * current frame's V range plus the frame aspect ratio, falling back to the whole texture.
 * drawTooltip places a TooltipBody next to the mouse, flipping it left or upward near the screen
 * edges. renderWithLit draws model parts with a base texture and then again with a lit texture at
 * full lightmap brightness. It then restores the lightmap values and the 2D texture that was bound
 * before the call.
 */
package org.evralor.terraria.client.render;

import com.zeitheron.hammercore.client.utils.UtilsFX;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.OpenGlHelper;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.api.client.render.MaterialTexture;
import org.evralor.terraria.api.tooltip.TooltipBody;
import org.evralor.terraria.common.content.data_sections.AnimatedTextureDataSection;
import org.evralor.terraria.init.DataSectionsTC;

public class RenderHelperTC
{
	public static float[] getMinMaxV(ResourceLocation texture, double tick)
	{
		return DataSectionsTC.ANIMATION.opt(texture).map(at ->
		{
			int frame = at.getFrame(tick);
			// The third element is frame width over height; the fallback {0, 1, 1} covers the full
			// texture with a square ratio.
			return new float[] { at.getMinV(frame), at.getMaxV(frame), (float) at.getFrameWidth() / at.getFrameHeight() };
		}).orElseGet(() -> new float[] { 0, 1, 1 });
	}
	
	public static void drawTooltip(TooltipBody lines, int mouseX, int mouseY, int width, int height)
	{
		lines.refreshSize();
		
		// Orient the start position.
		boolean revX = false;
		boolean revY = false;
		
		// Past mid-screen the tooltip flips to the cursor's left, and the width it may fit in
		// becomes mouseX - 32 instead of the room to the right minus 16.
		if(mouseX > width / 2)
			revX = true;
		
		lines.tryFitIn(revX ? (mouseX - 32) : (width - mouseX - 16));
		
		// Flips when the body, less 18 pixels, would reach past the bottom; the body is then
		// bottom-aligned 2.5 pixels above height.
		if((mouseY + lines.getHeight() - 18) > height)
			revY = true;
		
		RenderHelper.func_74518_a();
		// Without a flip the body is centred on mouseY; mouseY 100 and a height of 40 give 80. Y
		// is clamped to at least 1 so a tall body never starts above the top edge.
		lines.renderElement(mouseX + (revX ? -lines.getWidth() - 16 : 8), Math.max(1F, revY ? (height - lines.getHeight() - 2.5F) : (mouseY - lines.getHeight() / 2F)));
	}
	
	public static void renderWithLit(MaterialTexture texture, float scale, ModelRenderer... parts)
	{
		renderWithLit(texture, true, scale, parts);
	}
	
	public static void renderWithLit(MaterialTexture texture, boolean depthMask, float scale, ModelRenderer... parts)
	{
		// With no textures in the material, the parts render once using whatever texture is
		// already bound.
		if(texture == null || texture.hasNoTextures())
		{
			for(ModelRenderer part : parts)
				part.func_78785_a(scale);
			return;
		}
		
		// Saved so it can be rebound at the end, after the base and lit passes have each bound
		// their own texture.
		int tex = GL11.glGetInteger(GL11.GL_TEXTURE_BINDING_2D);
		
		if(texture.hasTexture())
		{
			UtilsFX.bindTexture(texture.getTexture());
			for(ModelRenderer part : parts)
				part.func_78785_a(scale);
		}
		
		if(texture.hasLitTexture())
		{
			// Records whether lighting was on so it is switched back on at the end only in that
			// case.
			boolean light = GL11.glGetBoolean(GL11.GL_LIGHTING);
			
			GlStateManager.func_179094_E();
			
			if(light)
				GlStateManager.func_179140_f();
			GlStateManager.func_179147_l();
			GlStateManager.func_179141_d();
			GlStateManager.func_179140_f();
			// depthMask lets callers stop depth writes for the lit pass; it is set back to true
			// afterwards whatever it was before.
			GlStateManager.func_179132_a(depthMask);
			
			// Saves the lightmap coordinates, sets both to 240 for the lit pass so it renders
			// fully bright, and restores them once the parts are drawn.
			float lbx = OpenGlHelper.lastBrightnessX;
			float lby = OpenGlHelper.lastBrightnessY;
			
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, 240, 240);
			
			GlStateManager.func_179145_e();
			
			GlStateManager.func_179131_c(1, 1, 1, 1);
			
			Minecraft.func_71410_x().field_71460_t.func_191514_d(true);
			
			UtilsFX.bindTexture(texture.getLitTexture());
			
			for(ModelRenderer part : parts)
				part.func_78785_a(scale);
			
			Minecraft.func_71410_x().field_71460_t.func_191514_d(false);
			
			OpenGlHelper.func_77475_a(OpenGlHelper.field_77476_b, lbx, lby);
			
			GlStateManager.func_179132_a(true);
			if(light)
				GlStateManager.func_179145_e();
			GlStateManager.func_179121_F();
		}
		
		GL11.glBindTexture(GL11.GL_TEXTURE_2D, tex);
	}
}
