/*
 * Renders the Drippler from a Wavefront OBJ mesh with one fixed texture, turning the mesh toward
 * its horizontal velocity and tipping it by its horizontal speed.
 */
package org.evralor.terraria.client.render.entity.hostile;

import com.zeitheron.hammercore.client.model.mc.ModelRendererWavefront;
import com.zeitheron.hammercore.client.utils.rendering.WavefrontLoader;
import com.zeitheron.hammercore.lib.zlib.utils.Vec2D;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.Vec3d;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.entity.hostile.EntityDrippler;

public class RenderDrippler
		extends RenderLiving<EntityDrippler>
{
	public ResourceLocation texture = InfoTC.tx("entity/hostile/drippler.png");
	
	public RenderDrippler(RenderManager rendermanagerIn)
	{
		super(rendermanagerIn, new ModelDrippler(), .5F);
	}
	
	@Override
	@Nullable
	protected ResourceLocation func_110775_a(EntityDrippler entity)
	{
		return texture;
	}
	
	public static class ModelDrippler
			extends ModelBase
	{
		public final ModelRendererWavefront model = new ModelRendererWavefront(this, WavefrontLoader.getMeshProvider(InfoTC.id("models/entity/hostile/drippler.obj"), 1F));
		
		@Override
		public void func_78088_a(Entity entityIn, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale)
		{
			if(entityIn instanceof EntityDrippler)
			{
				EntityDrippler drippler = (EntityDrippler) entityIn;
				Vec3d vel = drippler.getVel();
				
				// atan2 of x against z gives the heading in degrees: velocity x=1, z=0 yields 90,
				// so the mesh is turned -90 about Y.
				float rotateDeg = (float) Math.toDegrees(Math.atan2(vel.field_72450_a, vel.field_72449_c));
				
				GlStateManager.func_179109_b(0, 1, 0);
				GlStateManager.func_179114_b(-rotateDeg, 0, 1, 0);
				// The tip about X is the horizontal speed times 10 degrees: x=0.3, z=0.4 has
				// length 0.5 and tips 5 degrees.
				GlStateManager.func_179114_b((float) (new Vec2D(vel.field_72450_a, vel.field_72449_c).lengthVector() * 10), 1, 0, 0);
				
				// A constant 1.5 on all axes, applied after both turns and not taken from the
				// entity.
				GlStateManager.func_179152_a(1.5F, 1.5F, 1.5F);
			}
			// Non-Drippler entities skip the block above and get the untransformed mesh; 16 times
			// a scale of 0.0625 passes 1.
			model.func_78785_a(scale * 16);
		}
	}
}
