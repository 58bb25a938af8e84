/*
 * Holds client-side renderers for ammo projectiles in a concurrent map keyed by id. Registering an
 * id again replaces the earlier renderer, and looking up an id that was never registered returns
 * null.
 */
package org.evralor.terraria.api.client.render;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.evralor.terraria.common.content.entity.projectile.EntityGeneralAmmo;

/**
 * Custom renderers of flying ammo, by id (the projectile carries the id).
 */
@SideOnly(Side.CLIENT)
public class AmmoRenderingRegistry
{
	private static final Map<ResourceLocation, IAmmoRenderer> RENDERERS = new ConcurrentHashMap<>();

	public static void register(ResourceLocation id, IAmmoRenderer renderer)
	{
		RENDERERS.put(id, renderer);
	}

	@Nullable
	public static IAmmoRenderer getRenderer(ResourceLocation id)
	{
		return RENDERERS.get(id);
	}

	@FunctionalInterface
	public interface IAmmoRenderer
	{
		/**
		 * Receives the projectile together with its render position, yaw and partial tick.
		 */
		void render(EntityGeneralAmmo ammo, double x, double y, double z, float yaw, float partialTicks);
	}
}
