/*
 * Draws the baby slime minion with the shared slime model, tinted with the minion's color at 0.8
 * alpha and blended over what lies behind it. After the base render, the drawing is lifted 0.75
 * above the entity, turned by its interpolated yaw, flipped about the depth axis and scaled to
 * half size. The scale is stretched or flattened depending on whether the entity stands on the
 * ground. Every baby slime shares the same static model and texture.
 */
package org.evralor.terraria.client.render.entity.minion;

import com.zeitheron.hammercore.utils.color.ColorHelper;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;
import org.evralor.terraria.InfoTC;
import org.evralor.terraria.client.model.entity.hostile.slimes.ModelSlime;
import org.evralor.terraria.common.content.entity.minions.MinionBabySlime;

/**
 * The baby slime minion: a small slime in the minion's tint, squashing as it hops.
 */
public class RenderBabySlime
		extends Render<MinionBabySlime>
{
	public static final ResourceLocation TEXTURE = InfoTC.tx("entity/hostile/slime.png");
	public static final ModelBase MODEL = new ModelSlime();
	
	public RenderBabySlime(RenderManager renderManager)
	{
		super(renderManager);
		this.field_76989_e = 0.3F;
	}
	
	@Override
	protected ResourceLocation func_110775_a(MinionBabySlime entity)
	{
		return TEXTURE;
	}
	
	@Override
	public void func_76986_a(MinionBabySlime entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		super.func_76986_a(entity, x, y, z, entityYaw, partialTicks);
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y + 0.75, z);
		// Blends the previous and current yaw by partialTicks so the turn stays smooth between
		// ticks.
		GlStateManager.func_179114_b(180F - (entity.field_70760_ar + (entity.field_70761_aq - entity.field_70760_ar) * partialTicks), 0F, 1F, 0F);
		GlStateManager.func_179114_b(180F, 0F, 0F, 1F);
		// Stretches upward while airborne and flattens on the ground.
		float squish = entity.field_70122_E ? 0.9F : 1.1F;
		// Width and depth are divided and height multiplied by the same factor: on the ground 0.5
		// / 0.9 ≈ 0.556 wide and 0.45 tall, in the air ≈ 0.455 wide and 0.55 tall.
		GlStateManager.func_179152_a(0.5F / squish, 0.5F * squish, 0.5F / squish);
		GlStateManager.func_179147_l();
		GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
		int tint = entity.getTintColor();
		GlStateManager.func_179131_c(ColorHelper.getRed(tint), ColorHelper.getGreen(tint), ColorHelper.getBlue(tint), 0.8F);
		func_180548_c(entity);
		MODEL.func_78088_a(entity, 0F, 0F, entity.field_70173_aa + partialTicks, 0F, 0F, 0.0625F);
		// Resets the color to opaque white so the tint and 0.8 alpha do not carry into later
		// draws.
		GlStateManager.func_179131_c(1F, 1F, 1F, 1F);
		GlStateManager.func_179121_F();
	}
}
