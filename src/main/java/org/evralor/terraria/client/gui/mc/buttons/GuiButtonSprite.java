package org.evralor.terraria.client.gui.mc.buttons;

import com.zeitheron.hammercore.client.utils.UV;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;

/**
 * A button drawn only as a sprite, dimmed while disabled and brightened while hovered.
 */
public class GuiButtonSprite
		extends GuiButton
{
	public UV sprite;
	
	public GuiButtonSprite(int buttonId, int x, int y, int widthIn, int heightIn, UV sprite)
	{
		super(buttonId, x, y, widthIn, heightIn, "");
		this.sprite = sprite;
	}
	
	@Override
	public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks)
	{
		if(!field_146125_m) return;
		field_146123_n = mouseX >= field_146128_h && mouseY >= field_146129_i && mouseX < field_146128_h + field_146120_f && mouseY < field_146129_i + field_146121_g;
		applyHover();
		applyTint();
		drawSprite();
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
	}
	
	/**
	 * Dims the sprite while disabled and brightens it while hovered, with blending on.
	 */
	protected void applyTint()
	{
		float c = !field_146124_l ? 0.5F : field_146123_n ? 1F : 0.85F;
		GlStateManager.func_179131_c(c, c, c, 1F);
		GlStateManager.func_179147_l();
	}
	
	protected void drawSprite()
	{
		sprite.render(field_146128_h, field_146129_i, field_146120_f, field_146121_g);
	}
}
