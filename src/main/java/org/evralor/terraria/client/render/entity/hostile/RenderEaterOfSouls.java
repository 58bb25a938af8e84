/*
 * Renders the Eater of Souls from a Wavefront OBJ mesh with one fixed texture. The nested model
 * turns the mesh by the head pitch, tilts it by the entity's vertical velocity and scales it by
 * the entity's own scale, in that order, before drawing.
 */
package org.evralor.terraria.client.render.entity.hostile;

import com.zeitheron.hammercore.client.model.mc.ModelRendererWavefront;
import com.zeitheron.hammercore.client.utils.rendering.WavefrontLoader;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.entity.hostile.EntityEaterOfSouls;

public class RenderEaterOfSouls
		extends RenderLiving<EntityEaterOfSouls>
{
	public ResourceLocation texture = InfoTC.tx("entity/hostile/eater_of_souls.png");
	
	public RenderEaterOfSouls(RenderManager rendermanagerIn)
	{
		super(rendermanagerIn, new ModelEaterOfSouls(), .5F);
	}
	
	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityEaterOfSouls entity)
	{
		return texture;
	}
	
	public static class ModelEaterOfSouls
			extends ModelBase
	{
		public final ModelRendererWavefront model = new ModelRendererWavefront(this, WavefrontLoader.getMeshProvider(InfoTC.id("models/entity/hostile/eater_of_souls.obj"), 1F));
		
		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
		{
			// Other entity types skip the turns and scaling and draw the bare mesh.
			if(entityIn instanceof EntityEaterOfSouls)
			{
				EntityEaterOfSouls eater = (EntityEaterOfSouls) entityIn;
				Vec3d vel = eater.getVel();
				
				GlStateManager.func_179109_b(0, 1, 0);
				// A head pitch of 30 turns the mesh 120 degrees about Y.
				GlStateManager.func_179114_b(headPitch + 90F, 0, 1, 0);
				// Falling at -0.1 tilts the mesh 1.5 degrees about Z, since the vertical velocity
				// is negated and multiplied by 15.
				GlStateManager.func_179114_b((float) (-vel.field_72448_b * 15), 0, 0, 1);
				
				// The entity's scale applies uniformly after the turns, so 2 doubles the mesh on
				// every axis.
				float s = eater.getScale();
				GlStateManager.func_179152_a(s, s, s);
			}
			// Multiplying by 16 means a scale of 0.0625 draws the mesh at 1.
			model.func_78785_a(scale * 16);
		}
	}
}
