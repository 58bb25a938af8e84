/*
 * Holds four shared geometric models that are rebuilt from their geometry definitions each time a
 * stale-model refresh event arrives; the fields stay null until the first refresh.
 */
package org.evralor.terraria.client.model;

import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.evralor.hammeranims.api.geometry.event.RefreshStaleModelsEvent;
import org.evralor.hammeranims.api.geometry.model.IGeometricModel;
import org.evralor.terraria.init.hammeranims.geometry.BlockGeomTC;
import org.evralor.terraria.init.hammeranims.geometry.EntityGeomTC;

public class ModelRepositoryTC
{
	public static IGeometricModel QUEEN_BEE_LARVA, CRIMSON_HEART, PLAYER_CLASSIC, PLAYER_SLIM;
	
	/**
	 * Replaces every field with a fresh model, so callers should read the field at use time rather
	 * than keep an earlier reference.
	 */
	@SubscribeEvent
	public static void refreshModels(RefreshStaleModelsEvent e)
	{
		QUEEN_BEE_LARVA = BlockGeomTC.LARVA.createModel();
		CRIMSON_HEART = BlockGeomTC.CRIMSON_HEART.createModel();
		
		PLAYER_CLASSIC = EntityGeomTC.PLAYER_CLASSIC.createModel();
		PLAYER_SLIM = EntityGeomTC.PLAYER_SLIM.createModel();
	}
}
