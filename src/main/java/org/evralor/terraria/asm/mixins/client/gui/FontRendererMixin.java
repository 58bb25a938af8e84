/*
 * Adds a formatting code that takes hex digits up to a ';'. When drawing, the digits are parsed
 * into an RGB color and set; when measuring, the index moves past them so they add no width.
 */
package org.evralor.terraria.asm.mixins.client.gui;

import net.minecraft.client.gui.FontRenderer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.ModifyVariable;

@Mixin(FontRenderer.class)
public abstract class FontRendererMixin
{
	@Shadow
	private int field_78304_r;
	@Shadow
	private float field_78305_q;
	
	@Shadow
	protected abstract void setColor(float red, float green, float blue, float alpha);
	
	// Handles the "h<hex>;" formatting code, which sets an arbitrary RGB color
	@ModifyVariable(method = "renderStringAtPos", at = @At(value = "INVOKE", target = "Lnet/minecraft/client/gui/FontRenderer;setColor(FFFF)V", ordinal = 0, shift = At.Shift.AFTER), index = 3)
	private int TerrariaCraft_renderStringAtPos_hexColor(int i, String text, boolean shadow)
	{
		// With 'h' at i + 1 and ';' at i + 8, the digits FF8800 give r 1.0, g 136/255 and b 0,
		// quartered for the shadow, and the index returns as 7. A missing ';', over 8 digits or
		// non-hex text leaves i unchanged.
		if(Character.toLowerCase(text.charAt(i + 1)) == 'h')
		{
			int to = text.indexOf(';', i);
			if(to != -1 && to - i <= 10)
			{
				int hex;
				try
				{
					String str = text.substring(i + 2, to);
					hex = Integer.parseUnsignedInt(str, 16);
				} catch(NumberFormatException e)
				{
					return i;
				}
				float r = (hex >> 16) / 255F;
				float g = ((hex >> 8) & 0xFF) / 255F;
				float b = (hex & 0xFF) / 255F;
				if(shadow)
				{
					r *= 0.25F;
					g *= 0.25F;
					b *= 0.25F;
				}
				field_78304_r = hex;
				setColor(r, g, b, field_78305_q);
				return to - 1;
			}
			return i;
		}
		return i;
	}
	
	@ModifyVariable(method = "getStringWidth", at = @At(value = "INVOKE", target = "Ljava/lang/String;charAt(I)C", ordinal = 1), index = 4)
	private int TerrariaCraft_getStringWidth_hexColor(int i, String text)
	{
		// Here i sits on the code character itself, so returning the ';' position skips the
		// digits.
		if(Character.toLowerCase(text.charAt(i)) == 'h')
		{
			int to = text.indexOf(';', i);
			if(to != -1 && to - i <= 10)
			{
				return to;
			}
			return i;
		}
		return i;
	}
}
