/*
 * Draws the red slime. After the base renderer, the entity's contained stack is rendered in ground
 * form with its own per-entity spin. The shared slime model is then drawn over it, flipped about
 * Z, with alpha blending. An outer matrix push wraps everything and is popped last.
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
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityRedSlime;

public class RenderRedSlime
	extends Render<EntityRedSlime>
{
	/**
	 * Same texture path as the other slime renderers here.
	 */
	public ResourceLocation texture = InfoTC.tx("entity/hostile/slime.png");
	public static ModelBase MODEL = new ModelSlime();

	public RenderRedSlime(RenderManager renderManager)
	{
		super(renderManager);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityRedSlime entity)
	{
		return texture;
	}

	@Override
	public void func_76986_a(EntityRedSlime entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);

		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// Lifts by 1.5; after the later 1.35 drop the item rests 0.15 above the given position.
		GL11.glTranslated(0, 1.5, 0);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		try
		{
			GlStateManager.func_179094_E();
			try
			{
				// Spin is (high id bits % 36000) / 100, kept within (-360, 360) since % keeps the
				// sign; for example, 72000 gives 0. From that, subtract field_70758_at blended
				// toward field_70759_as by partialTicks; 30 and 50 at 0.25 give 35.
				GlStateManager.func_179114_b(entity.func_110124_au().getMostSignificantBits() % 36000L / 100F - (entity.field_70758_at + (entity.field_70759_as - entity.field_70758_at) * partialTicks), 0, 1, 0);
				GlStateManager.func_179109_b(0, -1.35F, 0);
				Minecraft.func_71410_x().func_175599_af().func_181564_a(entity.getContainedStack(), ItemCameraTransforms.TransformType.GROUND);
			} finally
			{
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
				MODEL.func_78088_a(entity, 0, 0, entity.field_70173_aa + partialTicks, 0, 0, 0.0625F);
			} finally
			{
				// In finally so the model's push never stays on the matrix stack if rendering
				// throws.
				GL11.glPopMatrix();
			}
		} catch(Throwable e)
		{
			;
		}

		GL11.glPopMatrix();
	}
}
