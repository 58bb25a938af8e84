/*
 * Draws a grave's text centred on the screen, wrapped to 160 px, on a 176-wide panel whose height
 * grows with the number of wrapped lines.
 */
package org.evralor.terraria.client.gui.terra;

import com.zeitheron.hammercore.client.gui.GuiWTFMojang;

import java.util.List;

import net.minecraft.inventory.Container;
import net.minecraft.util.text.ITextComponent;

import org.evralor.terraria.client.gui.api.TerrariaGui;

/**
 * Shows the epitaph of a grave: the death message of the one buried there.
 */
public class GuiGrave
		extends GuiWTFMojang<Container>
{
	public final ITextComponent text;
	
	public GuiGrave(Container container, ITextComponent text)
	{
		super(container);
		this.text = text;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY)
	{
		List<String> lines = field_146289_q.func_78271_c(text.func_150254_d(), 160);
		// Each line takes the font height plus 1 px, with 6 px of padding above and below: three
		// lines of a 9 px font give 3 * 10 + 12 = 42.
		int h = lines.size() * (field_146289_q.field_78288_b + 1) + 12;
		int x = (field_146294_l - 176) / 2, y = (field_146295_m - h) / 2;
		TerrariaGui.draw(x, y, 176, h, 0xFF8C8C8C);
		for(int i = 0; i < lines.size(); ++i)
		{
			String ln = lines.get(i);
			// Each line is centred on the whole screen, which is also the panel's centre.
			field_146289_q.func_175063_a(ln, (field_146294_l - field_146289_q.func_78256_a(ln)) / 2F, y + 6 + i * (field_146289_q.field_78288_b + 1), 0xFFFFFF);
		}
	}
}
