// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.layers.LayerArrow (host class; only what the mod calls).
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

// The arrows stuck in an entity: nothing to draw here.
public class LayerArrow implements LayerRenderer<EntityLivingBase>
{
	private final RenderLivingBase<?> field_177168_a;

	public LayerArrow(RenderLivingBase<?> renderer)
	{
		field_177168_a = renderer;
	}

	@Override
	public void func_177141_a(EntityLivingBase entity, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale)
	{
	}

	@Override
	public boolean func_177142_b()
	{
		return false;
	}
}
