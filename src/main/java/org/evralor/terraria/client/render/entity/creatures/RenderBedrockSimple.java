/*
 * Draws living entities from a shared geometry container instead of a vanilla box model, which is
 * why the superclass receives an empty model. The factory methods build a renderer per render
 * manager, and each renderer subscribes itself to the animation event bus so that a stale-models
 * event rebuilds its model from the container. On each draw, the entity's animation system is
 * applied to the model, which then renders through one reused RenderData carrying pose, texture
 * and light.
 */
package org.evralor.terraria.client.render.entity.creatures;

import java.util.function.Function;

import javax.annotation.Nullable;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.evralor.hammeranims.api.HammerAnimationsApi;
import org.evralor.hammeranims.api.animsys.IAnimatedObject;
import org.evralor.hammeranims.api.geometry.IGeometryContainer;
import org.evralor.hammeranims.api.geometry.event.RefreshStaleModelsEvent;
import org.evralor.hammeranims.api.geometry.model.IGeometricModel;
import org.evralor.hammeranims.api.geometry.model.RenderData;
import org.evralor.hammeranims.api.tile.IAnimatedEntity;
import org.evralor.hammeranims.joml.Vector3f;
import org.evralor.terraria.api.entity.IAnimatedEntityTc;
import org.evralor.terraria.client.model.entity.ModelEmpty;
import org.evralor.terraria.common.content.entity.api.EntityGenericTerrariaMob;

public class RenderBedrockSimple<E extends EntityLiving & IAnimatedEntity>
		extends RenderLiving<E>
{
	/**
	 * Picks the texture per entity; the fixed-texture factory wraps a single location in a
	 * function that ignores its argument.
	 */
	public final Function<E, ResourceLocation> texture;
	public final IGeometryContainer geometry;
	/**
	 * Replaced, not mutated, by refreshStale, and read by the draw method for every entity.
	 */
	protected IGeometricModel model;
	
	/**
	 * One instance is reused for every entity this renderer draws, so each draw calls prepare
	 * before filling in scale, texture and light.
	 */
	protected final RenderData data = new RenderData();
	
	public RenderBedrockSimple(RenderManager rendermanagerIn, IGeometryContainer geometry, float shadowsizeIn, Function<E, ResourceLocation> texture)
	{
		super(rendermanagerIn, new ModelEmpty(), shadowsizeIn);
		this.geometry = geometry;
		this.texture = texture;
		// Registration is what lets refreshStale receive RefreshStaleModelsEvent.
		HammerAnimationsApi.EVENT_BUS.register(this);
	}
	
	/**
	 * Each call of the returned factory builds a new renderer, and so adds a new bus subscriber.
	 */
	public static <E extends EntityLiving & IAnimatedEntity> IRenderFactory<E> gen(IGeometryContainer model, float shadowSize, ResourceLocation texture)
	{
		return rm -> new RenderBedrockSimple<>(rm, model, shadowSize, ent -> texture);
	}
	
	public static <E extends EntityLiving & IAnimatedEntity> IRenderFactory<E> gen(IGeometryContainer model, float shadowSize, Function<E, ResourceLocation> texture)
	{
		return rm -> new RenderBedrockSimple<>(rm, model, shadowSize, texture);
	}
	
	@SubscribeEvent
	public void refreshStale(RefreshStaleModelsEvent e)
	{
		model = geometry.createModel();
	}
	
	@Override
	protected void func_77036_a(E ent, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scaleFactor)
	{
		// The model is drawn when either check passes; flag1 can only be true when flag is false,
		// and only then is the transparent-model profile set here and cleared at the end, keeping
		// the two calls paired.
		boolean flag = this.func_193115_c(ent);
		boolean flag1 = !flag && !ent.func_98034_c(Minecraft.func_71410_x().field_71439_g);
		
		if(flag || flag1)
		{
			if(flag1)
				GlStateManager.func_187408_a(GlStateManager.Profile.TRANSPARENT_MODEL);
			
			// Entities that are not IAnimatedEntityTc keep a 180-degree Y turn and no extra
			// offset; those that are first refresh their animation weights from this frame's limb
			// and head values, then supply their own angle and offset.
			float angle = 180F;
			if(ent instanceof IAnimatedEntityTc)
			{
				IAnimatedEntityTc tca = (IAnimatedEntityTc) ent;
				tca.refreshWeights(tca.getAnimationSystem(), limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scaleFactor);
				angle = tca.getRotationAngleY();
				Vector3f o = tca.getRenderOffset();
				GlStateManager.func_179109_b(o.x, o.y, o.z);
			}
			
			// The fixed lift of 1.5 and the 180-degree turn about X come after any entity offset,
			// then the angle turns the model about Y.
			GlStateManager.func_179137_b(0, 1.5F, 0);
			GlStateManager.func_179114_b(180F, 1, 0, 0);
			GlStateManager.func_179114_b(angle, 0, 1, 0);
			
			GlStateManager.func_179140_f();
			
			data.prepare();
			
			if(ent instanceof EntityGenericTerrariaMob)
			{
				EntityGenericTerrariaMob<?> mob = (EntityGenericTerrariaMob<?>) ent;
				float scale = mob.getScale();
				// A scale of exactly 1 is skipped; 1.25, for example, stretches the pose by 1.25
				// on all three axes.
				if(scale != 1F) data.pose.scale(scale, scale, scale);
			}
			
			data.texture = this.func_110775_a(ent);
			data.combinedLightIn = ent.func_70070_b();
			
			// Only the fractional part of ageInTicks reaches the model, so 42.75 passes 0.75.
			model.applySystem(ageInTicks % 1, ((IAnimatedObject) ent).getAnimationSystem());
			model.renderModel(data);
			
			GlStateManager.func_179145_e();
			
			if(flag1)
				GlStateManager.func_187440_b(GlStateManager.Profile.TRANSPARENT_MODEL);
		}
	}
	
	@Override
	@Nullable
	protected ResourceLocation func_110775_a(E entity)
	{
		return texture.apply(entity);
	}
}
