/*
 * Renders NPC entities with a player-shaped body whose model and texture both come from each
 * entity's NPC type, adding held-item and arrow layers.
 */
package org.evralor.terraria.client.render.entity.creatures;

import net.minecraft.client.model.ModelPlayer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.entity.layers.LayerArrow;
import net.minecraft.client.renderer.entity.layers.LayerHeldItem;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.common.content.entity.creatures.EntityNPC;

public class RenderNPC
		extends RenderLivingBase<EntityNPC>
{
	public RenderNPC(RenderManager renderManagerIn)
	{
		super(renderManagerIn, new ModelPlayer(0, false), .5F);
		this.func_177094_a(new LayerHeldItem(this));
		this.func_177094_a(new LayerArrow(this));
	}

	@Override
	public void func_76986_a(EntityNPC entity, double x, double y, double z, float entityYaw, float partialTicks)
	{
		// The superclass model field is overwritten on every draw, so one renderer serves NPC
		// types with different models; the texture method reads the same type's model.
		this.field_77045_g = entity.getNpcType().getModel();
		
		double d0 = y;
		// When this entity check holds, the body is drawn 0.125 lower; the player-skin profile is
		// set before and cleared after the superclass draw.
		if(entity.func_70093_af()) d0 -= 0.125D;
		GlStateManager.func_187408_a(GlStateManager.Profile.PLAYER_SKIN);
		super.func_76986_a(entity, x, d0, z, entityYaw, partialTicks);
		GlStateManager.func_187440_b(GlStateManager.Profile.PLAYER_SKIN);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityNPC entity)
	{
		return entity.getNpcType().getModel().getTexture(entity);
	}

	@Override
	protected void func_77041_b(EntityNPC entitylivingbaseIn, float partialTickTime)
	{
		// Uniform shrink to 0.9375, so a part two units tall draws 1.875 tall.
		float f = 0.9375F;
		GlStateManager.func_179152_a(f, f, f);
	}

	// NPCs render no name tag.
	@Override
	protected void func_188296_a(EntityNPC entityIn, double x, double y, double z, String name, double distanceSq)
	{
	}
}
