package org.evralor.terraria.client.gui.mc.buttons;

import com.zeitheron.hammercore.client.utils.UV;

import net.minecraft.client.gui.Gui;

/**
 * A sprite button on a dark panel: the sprite sits 2 px inside the button's edges.
 */
public class GuiButtonSpriteAndBg
		extends GuiButtonSprite
{
	public GuiButtonSpriteAndBg(int buttonId, int x, int y, int widthIn, int heightIn, UV sprite)
	{
		super(buttonId, x, y, widthIn, heightIn, sprite);
	}
	
	@Override
	protected void drawSprite()
	{
		Gui.func_73734_a(field_146128_h, field_146129_i, field_146128_h + field_146120_f, field_146129_i + field_146121_g, field_146123_n ? 0x88333333 : 0x66000000);
		applyTint();
		sprite.render(field_146128_h + 2, field_146129_i + 2, field_146120_f - 4, field_146121_g - 4);
	}
}
