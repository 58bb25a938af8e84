/*
 * Renders the yellow slime. The base render comes first, then the entity's contained stack spun by
 * a per-entity angle, then the shared slime model, rotated 180 degrees about Z and drawn with
 * alpha blending. Every transform sits inside an outer matrix push that the method pops before
 * returning.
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
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityYellowSlime;

public class RenderYellowSlime
	extends Render<EntityYellowSlime>
{
	public ResourceLocation texture = InfoTC.tx("entity/hostile/slime.png");
	/**
	 * One static model, shared by all instances of this renderer.
	 */
	public static ModelBase MODEL = new ModelSlime();

	public RenderYellowSlime(RenderManager renderManager)
	{
		super(renderManager);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityYellowSlime entity)
	{
		return texture;
	}

	@Override
	public void func_76986_a(EntityYellowSlime entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);

		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		// The 1.5 lift here and the 1.35 drop applied to the item leave the stack 0.15 above the
		// entity position.
		GL11.glTranslatef(0, 1.5F, 0);
		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		try
		{
			GlStateManager.func_179094_E();
			try
			{
				// The id's high bits mod 36000, over 100, fall in (-360, 360) because % keeps the
				// sign; for example, -50000 gives -140.0. The result then subtracts field_70758_at
				// moved toward field_70759_as by partialTicks; 0 and 90 at 1.0 give 90.
				GlStateManager.func_179114_b(entity.func_110124_au().getMostSignificantBits() % 36000L / 100F - (entity.field_70758_at + (entity.field_70759_as - entity.field_70758_at) * partialTicks), 0, 1, 0);
				GlStateManager.func_179109_b(0, -1.35F, 0);
				Minecraft.func_71410_x().func_175599_af().func_181564_a(entity.getContainedStack(), ItemCameraTransforms.TransformType.GROUND);
			} finally
			{
				// The finally keeps the item's push balanced even if the item render throws.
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
				// 0.0625 equals 1/16; field_70173_aa plus partialTicks is the animation value.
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
