// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.RenderItem (host class; only what the mod calls).
package net.minecraft.client.renderer;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.block.model.ModelManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

// Takes item render calls and draws nothing.
public class RenderItem
{
	public float field_77023_b;
	private final TextureManager field_175057_n;
	/**
	 * Built over a new model manager, while Minecraft's constructor receives one.
	 */
	private final ItemModelMesher field_175059_m = new ItemModelMesher(new ModelManager());

	public RenderItem(TextureManager textureManager)
	{
		field_175057_n = textureManager;
	}

	public ItemModelMesher func_175037_a()
	{
		return field_175059_m;
	}

	public ItemModelMesher getItemModelMesher()
	{
		return field_175059_m;
	}

	/**
	 * This and the other empty methods draw nothing, while Minecraft renders the stack's model.
	 */
	public void func_181564_a(ItemStack stack, ItemCameraTransforms.TransformType transform)
	{
	}

	public void func_180450_b(ItemStack stack, int x, int y)
	{
		func_184391_a(Minecraft.func_71410_x().field_71439_g, stack, x, y);
	}

	public void func_184391_a(@Nullable EntityLivingBase entity, ItemStack stack, int x, int y)
	{
	}

	public void func_175042_a(ItemStack stack, int x, int y)
	{
	}

	public void func_180453_a(FontRenderer font, ItemStack stack, int x, int y, String text)
	{
	}
}
