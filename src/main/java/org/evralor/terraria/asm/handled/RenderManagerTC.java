/*
 * Keeps the player renderers, keyed by skin model name, and builds the layered animation setup for
 * players. initRenderManager must run before the lookups, because it fills skinMap and sets
 * defaultRenderPlayer; until then, a lookup that misses the map falls back to null.
 * createPlayerAnimationSystem adds a fixed set of layers to a builder supplied by the caller,
 * masking the limb, body and head layers to their bones. It then posts an event so other handlers
 * can extend the same builder.
 */
package org.evralor.terraria.asm.handled;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.entity.AbstractClientPlayer;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraftforge.common.MinecraftForge;

import org.evralor.hammeranims.api.animsys.AnimationSystem;
import org.evralor.hammeranims.api.animsys.layer.AnimationLayer;
import org.evralor.hammeranims.api.animsys.layer.ILayerMask;
import org.evralor.hammeranims.api.geometry.model.IPositionalModel;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.entity.animations.SetupPlayerAnimationsEvent;
import org.evralor.terraria.client.render.entity.player.IBasePlayerRender;
import org.evralor.terraria.client.render.entity.player.RenderPlayerTC;
import org.evralor.terraria.init.hammeranims.geometry.EntityGeomTC;

public class RenderManagerTC
{
	public static float renderLayerTransparency = 1F;

	/**
	 * Maps a skin model name to its renderer; initRenderManager fills it with a "default" entry
	 * and a "slim" entry.
	 */
	public final static Map<String, IBasePlayerRender> skinMap = new HashMap<>();
	/**
	 * Fallback for model names that have no entry; it stays null until initRenderManager runs.
	 */
	public static IBasePlayerRender defaultRenderPlayer;

	/**
	 * Applies custom models
	 */
	public static void initRenderManager(RenderManager mgr)
	{
		TerrariaCraft.LOG.info("Initialized custom player models!");
		// The assignment inside put both stores the fallback and registers it, so the "default"
		// key and defaultRenderPlayer hold the same instance; the false/true flag is the only
		// difference between the two renderers.
		skinMap.put("default", defaultRenderPlayer = new RenderPlayerTC(mgr, false));
		skinMap.put("slim", new RenderPlayerTC(mgr, true));
	}

	public static IBasePlayerRender getPlayerRender(AbstractClientPlayer entityIn)
	{
		// A model name with no mapping gets the default renderer rather than a missing entry.
		return skinMap.getOrDefault(entityIn.func_175154_l(), defaultRenderPlayer);
	}

	public static RenderLivingBase<?> getPlayerRenderEntity(AbstractClientPlayer entityIn)
	{
		// Same lookup as getPlayerRender, cast to RenderLivingBase; the cast throws
		// ClassCastException if a stored renderer does not extend RenderLivingBase.
		return (RenderLivingBase<?>) skinMap.getOrDefault(entityIn.func_175154_l(), defaultRenderPlayer);
	}

	public static void createPlayerAnimationSystem(EntityPlayer player, AnimationSystem.Builder builder)
	{
		IPositionalModel pm = EntityGeomTC.PLAYER_CLASSIC.getPositionalModel();
		// Eight layers are added; all but "ambient" and "action" are limited by a mask to their
		// bone subtrees, marked non-persistent and kept out of automatic sync, and disableSync
		// then applies to the builder as a whole.
		builder.addLayers(
				new AnimationLayer.Builder("ambient"),
				new AnimationLayer.Builder("action"),
				new AnimationLayer.Builder("legs")
						.mask(pm.maskAnyOfOrChildren("RightLegUpper", "LeftLegUpper"))
						.nonPersistent()
						.preventAutoSync(),
				new AnimationLayer.Builder("legs_extra")
						.mask(pm.maskAnyOfOrChildren("RightLegUpper", "LeftLegUpper"))
						.nonPersistent()
						.preventAutoSync(),
				new AnimationLayer.Builder("body")
						.mask(ILayerMask.anyOf("Root", "Pelvis", "Body"))
						.nonPersistent()
						.preventAutoSync(),
				new AnimationLayer.Builder("left_hand")
						.mask(pm.maskAnyOfOrChildren("LeftArmUpper"))
						.nonPersistent()
						.preventAutoSync(),
				new AnimationLayer.Builder("right_hand")
						.mask(pm.maskAnyOfOrChildren("RightArmUpper"))
						.nonPersistent()
						.preventAutoSync(),
				new AnimationLayer.Builder("head")
						.mask(pm.maskAnyOfOrChildren("Head"))
						.nonPersistent()
						.preventAutoSync()
		).disableSync();

		// Posted after the default layers are added, so each handler receives a builder that
		// already holds all eight of them.
		MinecraftForge.EVENT_BUS.post(new SetupPlayerAnimationsEvent(player, builder));
	}
}
