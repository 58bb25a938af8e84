/*
 * Renders the purple slime. The base renderer runs first, then the entity's contained item stack
 * is drawn with a per-entity spin, then the shared slime model is drawn upside down with alpha
 * blending. An outer matrix push wraps all of it and is popped at the end.
 */
package org.evralor.terraria.client.render.entity.hostile.slimes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.entity.hostile.slimes.ModelSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityPurpleSlime;

public class RenderPurpleSlime
	extends Render<EntityPurpleSlime>
{
	public ResourceLocation texture = InfoTC.tx("entity/hostile/slime.png");
	/**
	 * Static, so every instance of this renderer shares one model.
	 */
	public static ModelBase MODEL = new ModelSlime();

	public RenderPurpleSlime(RenderManager renderManager)
	{
		super(renderManager);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityPurpleSlime entity)
	{
		return texture;
	}

	@Override
	public void func_76986_a(EntityPurpleSlime entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);

		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// Raises the origin by 1.5; the item later drops 1.35, so it sits 0.15 above the entity
		// position.
		GL11.glTranslatef(0, 1.5F, 0);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		try
		{
			GlStateManager.func_179094_E();
			try
			{
				// The angle is the high id bits mod 36000, divided by 100, minus a partialTicks
				// blend of two entity fields. Because Java's % keeps the sign, the first part lies
				// in (-360, 360); for example, 123456 gives 154.56. For the blend, 10 and 20 at
				// 0.5 give 15.
				GlStateManager.func_179114_b(entity.func_110124_au().getMostSignificantBits() % 36000L / 100F - (entity.field_70758_at + (entity.field_70759_as - entity.field_70758_at) * partialTicks), 0, 1, 0);
				GlStateManager.func_179109_b(0, -1.35F, 0);
				Minecraft.func_71410_x().func_175599_af().func_181564_a(entity.getContainedStack(), ItemCameraTransforms.TransformType.GROUND);
			} finally
			{
				// Runs in finally so the inner push is undone even when item rendering throws.
				GlStateManager.func_179121_F();
			}

			func_180548_c(entity);
			GlStateManager.func_179147_l();

			GL11.glPushMatrix();
			try
			{
				GL11.glRotatef(entity.field_70759_as, 0, -1, 0);
				GL11.glRotatef(180, 0, 0, 1);
				GL11.glRotatef(0, 0, 1, 0);
				// The 0.0625 scale is 1/16; the animation value is field_70173_aa plus
				// partialTicks.
				MODEL.func_78088_a(entity, 0, 0, entity.field_70173_aa + partialTicks, 0, 0, 0.0625F);
			} finally
			{
				GL11.glPopMatrix();
			}
		} catch(Throwable e)
		{
			;
		}

		GL11.glPopMatrix();
	}
}
