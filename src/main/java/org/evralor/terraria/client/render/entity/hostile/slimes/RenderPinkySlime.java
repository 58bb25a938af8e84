/*
 * Draws an EntityPinkySlime as the ModelSlime alone, with no contained item, after the superclass
 * func_76986_a. The model is placed 0.825 above x, y, z, turned by field_70759_as about the
 * negative y axis and flipped 180 degrees about z, inside a nested push and pop.
 */
package org.evralor.terraria.client.render.entity.hostile.slimes;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.entity.hostile.slimes.ModelSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityPinkySlime;

public class RenderPinkySlime
		extends Render<EntityPinkySlime>
{
	public ResourceLocation texture = InfoTC.tx("entity/hostile/slime.png");
	/**
	 * One static, non-final ModelSlime is shared by every RenderPinkySlime.
	 */
	public static ModelBase MODEL = new ModelSlime();

	public RenderPinkySlime(RenderManager renderManager)
	{
		super(renderManager);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityPinkySlime entity)
	{
		return texture;
	}

	@Override
	public void func_76986_a(EntityPinkySlime entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);

		// Here func_180548_c is called before the outer push, not between two passes as in the
		// item-carrying slime renderers.
		func_180548_c(entity);

		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);

		// This is 0.825 rather than the 1.5 used by the other slime renderers, which places the
		// model 0.675 lower.
		GL11.glTranslated(0, 0.825, 0);

		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		try
		{
			GL11.glPushMatrix();
			try
			{
				GL11.glRotatef(entity.field_70759_as, 0, -1, 0);

				GL11.glRotatef(180F, 0, 0, 1);
				GL11.glRotatef(0, 0, 1, 0);
				MODEL.func_78088_a(entity, 0, 0, entity.field_70173_aa + partialTicks, 0, 0, 0.0625F);
			} finally
			{
				GL11.glPopMatrix();
			}
		} catch (Throwable e)
		{
		}

		GL11.glPopMatrix();
	}
}
