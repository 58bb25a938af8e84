/*
 * Renders the Crimera from a Wavefront OBJ mesh with one fixed texture. The nested model turns the
 * mesh by the head pitch, tilts it by the entity's vertical velocity and scales it by the entity's
 * own scale before drawing.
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
import org.evralor.terraria.common.content.entity.hostile.EntityCrimera;

public class RenderCrimera
		extends RenderLiving<EntityCrimera>
{
	public ResourceLocation texture = InfoTC.tx("entity/hostile/crimera.png");
	
	public RenderCrimera(RenderManager rendermanagerIn)
	{
		super(rendermanagerIn, new ModelCrimera(), .5F);
	}
	
	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityCrimera entity)
	{
		return texture;
	}
	
	public static class ModelCrimera
			extends ModelBase
	{
		public final ModelRendererWavefront model = new ModelRendererWavefront(this, WavefrontLoader.getMeshProvider(InfoTC.id("models/entity/hostile/crimera.obj"), 1F));
		
		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
		{
			// Any other entity passed here gets the mesh drawn with none of these transforms.
			if(entityIn instanceof EntityCrimera)
			{
				EntityCrimera eater = (EntityCrimera) entityIn;
				Vec3d vel = eater.getVel();
				
				GlStateManager.func_179109_b(0, 1, 0);
				// Yaw is the head pitch plus 90 degrees, so a pitch of 0 turns the mesh 90 degrees
				// about Y.
				GlStateManager.func_179114_b(headPitch + 90F, 0, 1, 0);
				// Tilts about Z by minus fifteen times the vertical velocity: rising at 0.2 gives
				// -3 degrees.
				GlStateManager.func_179114_b((float) (-vel.field_72448_b * 15), 0, 0, 1);
				
				float s = eater.getScale();
				GlStateManager.func_179152_a(s, s, s);
			}
			// The scale is multiplied by 16, so a scale of 0.0625 reaches the mesh as 1.
			model.func_78785_a(scale * 16);
		}
	}
}
