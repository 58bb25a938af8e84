/*
 * Renders a living entity with any vanilla-style model, taking its texture from a per-entity
 * function; the factories wrap a single fixed location into such a function when given one.
 */
package org.evralor.terraria.client.render.entity.creatures;

import java.util.function.Function;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.EntityLiving;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.IRenderFactory;

public class RenderLivingSimple<E extends EntityLiving>
		extends RenderLiving<E>
{
	public final Function<E, ResourceLocation> texture;
	
	public RenderLivingSimple(RenderManager rendermanagerIn, ModelBase modelbaseIn, float shadowsizeIn, Function<E, ResourceLocation> texture)
	{
		super(rendermanagerIn, modelbaseIn, shadowsizeIn);
		this.texture = texture;
	}
	
	@Override
	@Nullable
	protected ResourceLocation func_110775_a(E entity)
	{
		return texture.apply(entity);
	}
	
	public static <E extends EntityLiving> IRenderFactory<E> gen(Supplier<ModelBase> model, float shadowSize, ResourceLocation texture)
	{
		// model.get() runs inside the lambda, so each renderer the factory creates gets whatever
		// the supplier returns at that moment rather than one model captured when gen was called.
		return rm -> new RenderLivingSimple<>(rm, model.get(), shadowSize, ent -> texture);
	}
	
	public static <E extends EntityLiving> IRenderFactory<E> gen(Supplier<ModelBase> model, float shadowSize, Function<E, ResourceLocation> texture)
	{
		return rm -> new RenderLivingSimple<>(rm, model.get(), shadowSize, texture);
	}
}
