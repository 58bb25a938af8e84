/*
 * Draws an EntityJungleSlimeSpiked after the superclass func_76986_a, using
 * jungle_slime_spiked.png and a ModelSpikedJungleSlime. Under one outer glPushMatrix at x, y, z
 * plus 1.5, it draws the contained stack first at a UUID-based angle, then the model in a nested
 * push and pop. The outer pop comes after the try/catch, so it is reached either way.
 */
package org.evralor.terraria.client.render.entity.hostile.slimes;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.entity.hostile.slimes.ModelSpikedJungleSlime;
import org.evralor.terraria.common.content.entity.hostile.slimes.EntityJungleSlimeSpiked;

public class RenderJungleSlimeSpiked
		extends Render<EntityJungleSlimeSpiked>
{
	public ResourceLocation texture = InfoTC.tx("entity/hostile/jungle_slime_spiked.png");
	/**
	 * Declared with its concrete type ModelSpikedJungleSlime. It is static and not final, so one
	 * instance is shared by every renderer of this class.
	 */
	public static ModelSpikedJungleSlime MODEL = new ModelSpikedJungleSlime();

	public RenderJungleSlimeSpiked(RenderManager renderManager)
	{
		super(renderManager);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityJungleSlimeSpiked entity)
	{
		return texture;
	}

	@Override
	public void func_76986_a(EntityJungleSlimeSpiked entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);

		GL11.glPushMatrix();
		GL11.glTranslated(x, y, z);
		GL11.glTranslatef(0, 1.5F, 0);

		GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);

		try
		{

			// Contained item, spun by a per-entity offset taken from the UUID
			GlStateManager.func_179094_E();
			try
			{
				// Bits of 54000 give 18000, so 180.0. With both interpolation fields at 30, the
				// argument is 180.0 - 30 = 150.0.
				GlStateManager.func_179114_b(entity.func_110124_au().getMostSignificantBits() % 36000L / 100F - (entity.field_70758_at + (entity.field_70759_as - entity.field_70758_at) * partialTicks), 0.0F, 1.0F, 0.0F);
				GlStateManager.func_179109_b(0.0F, -1.35F, 0.0F);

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

				GL11.glRotatef(180F, 0, 0, 1);
				GL11.glRotatef(0, 0, 1, 0);
				// 0.0625F is 1/16. The third float, field_70173_aa + partialTicks, gives 12.5 for
				// 12 and 0.5.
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
