// Stand-in for Minecraft 1.12.2's net.minecraft.client.renderer.entity.Render (host class; only what the mod calls).
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity>
{
	protected final RenderManager field_76990_c;
	protected float field_76989_e;

	protected Render(RenderManager renderManager)
	{
		field_76990_c = renderManager;
	}

	/**
	 * Empty in this stub; Minecraft's version draws the entity's name label here.
	 */
	public void func_76986_a(T entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
	}

	protected abstract ResourceLocation func_110775_a(T entity);

	protected boolean func_180548_c(T entity)
	{
		ResourceLocation texture = func_110775_a(entity);
		if(texture == null)
		{
			return false;
		}
		func_110776_a(texture);
		return true;
	}

	public void func_110776_a(ResourceLocation location)
	{
		field_76990_c.field_78724_e.func_110577_a(location);
	}

	protected void func_188296_a(T entity, double x, double y, double z, String name, double distanceSq)
	{
	}
}
