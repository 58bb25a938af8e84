// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.RenderLivingBase (host class; only what the mod calls).
package net.minecraft.client.renderer.entity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

// Runs the model's animation and render calls and the layers; draws nothing itself.
public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T>
{
	protected ModelBase field_77045_g;
	protected List<LayerRenderer<T>> field_177097_h = new ArrayList<>();

	public RenderLivingBase(RenderManager renderManager, ModelBase model, float shadowSize)
	{
		super(renderManager);
		field_77045_g = model;
		field_76989_e = shadowSize;
	}

	@SuppressWarnings("unchecked")
	public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer)
	{
		return field_177097_h.add((LayerRenderer<T>) layer);
	}

	public ModelBase func_177087_b()
	{
		return field_77045_g;
	}

	@Override
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		float limbSwing = entity.field_184619_aG - entity.field_70721_aZ * (1.0F - partialTicks);
		float limbSwingAmount = entity.field_184618_aE + (entity.field_70721_aZ - entity.field_184618_aE) * partialTicks;
		float age = entity.field_70173_aa + partialTicks;
		float headPitch = entity.field_70127_C + (entity.field_70125_A - entity.field_70127_C) * partialTicks;
		float scale = 0.0625F;
		func_77041_b(entity, partialTicks);
		field_77045_g.func_78086_a(entity, limbSwing, limbSwingAmount, partialTicks);
		// Net head yaw always goes in as 0 in this stub; Minecraft passes the head yaw less the
		// body yaw and wraps these calls in GL transforms.
		field_77045_g.func_78087_a(limbSwing, limbSwingAmount, age, 0.0F, headPitch, scale, entity);
		func_77036_a(entity, limbSwing, limbSwingAmount, age, 0.0F, headPitch, scale);
		for(LayerRenderer<T> layer : field_177097_h)
		{
			layer.func_177141_a(entity, limbSwing, limbSwingAmount, partialTicks, age, 0.0F, headPitch, scale);
		}
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
	}

	protected boolean func_193115_c(T entity)
	{
		return !entity.func_82150_aj();
	}

	protected void func_77036_a(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		if(func_193115_c(entity) && func_180548_c(entity))
		{
			field_77045_g.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
		}
	}

	protected void func_77041_b(T entity, float partialTickTime)
	{
	}
}
