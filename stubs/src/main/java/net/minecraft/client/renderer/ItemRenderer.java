// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.ItemRenderer (host class; only what the mod calls).
package net.minecraft.client.renderer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

// Takes held item render calls and draws nothing.
public class ItemRenderer
{
	private final Minecraft field_78455_a;

	public ItemRenderer(Minecraft mc)
	{
		field_78455_a = mc;
	}

	public void func_178099_a(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform)
	{
	}

	public void func_187462_a(EntityLivingBase entity, ItemStack stack, ItemCameraTransforms.TransformType transform, boolean leftHanded)
	{
	}
}
