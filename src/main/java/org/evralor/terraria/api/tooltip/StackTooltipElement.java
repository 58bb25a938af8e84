/*
 * Draws an item stack as a tooltip element scaled to a fixed size, optionally with its stack count
 * in the lower-right corner. The size is set at construction, so refreshSize does nothing and
 * splitByWidth never wraps.
 */
package org.evralor.terraria.api.tooltip;

import java.util.Collections;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class StackTooltipElement
		implements ITooltipElement
{
	public final ItemStack texture;
	public final float width;
	public final float height;
	public final boolean renderCount;
	
	public StackTooltipElement(ItemStack texture, float width, float height, boolean renderCount)
	{
		this.texture = texture;
		this.width = width;
		this.height = height;
		this.renderCount = renderCount;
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
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(x, y, 0F);
		// Item models render in a 16 by 16 area, so scaling by size/16 fits them to the element;
		// width 32 draws the item twice as large.
		GlStateManager.func_179152_a(width / 16F, height / 16F, width / 16F);
		Minecraft.func_71410_x().func_175599_af().func_180450_b(texture, 0, 0);
		
		// The count is drawn only when asked for and above one, so single items show no number.
		String c = renderCount && texture.func_190916_E() > 1 ? Integer.toString(texture.func_190916_E()) : "";
		if(!c.isEmpty())
		{
			FontRenderer fr = Minecraft.func_71410_x().field_71466_p;
			// Puts the text's right and bottom edges at the 16-unit corner of the scaled space,
			// raised to z 200 so it is drawn in front of the item.
			GlStateManager.func_179109_b(16 - fr.func_78256_a(c), 16 - fr.field_78288_b, 200F);
			fr.func_175063_a(c, 0F, 0F, 0xFFFFFFFF);
		}
		
		GlStateManager.func_179121_F();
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
		return new StackTooltipElement(texture.func_77946_l(), width, height, renderCount);
	}
}
