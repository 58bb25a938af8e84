package org.evralor.terraria.common.content.entity.api;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.data.world.world.GameModeData;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.utils.ImprovedRandom;

/**
 * The state of the game an entity's AI reads (difficulty, progression, time of day, side), taken
 * from its world by update() every tick.
 */
public class EntityMainData
{
	public ImprovedRandom rand = new ImprovedRandom();

	public boolean expertMode, masterMode, hardMode, postPlantera;
	public boolean dayTime = true;
	/**
	 * 1 on a client, 2 on a server.
	 */
	public int netMode = 2;
	public float enemyStrengthMultiplier = 1F;
	public GameModeData GameModeInfo;

	protected EntityLivingBase entity;
	protected WorldDataTC world;

	public void update(EntityLivingBase entity)
	{
		this.entity = entity;
		// The entity is stored even when null, but the flags then keep their previous values.
		if(entity == null || entity.field_70170_p == null)
			return;
		netMode = entity.field_70170_p.field_72995_K ? 1 : 2;
		world = WorldDataTC.get(entity.field_70170_p);
		// Without world data the flags keep their last values, which are the field defaults until
		// data is first found.
		if(world == null)
			return;
		expertMode = world.expert;
		masterMode = world.master;
		hardMode = world.hardmode;
		postPlantera = world.isBossDefeated(WorldDataTC.BossIDs.PLANTERA);
		dayTime = TerrariaCraft.isDaytime(entity.field_70170_p);
		enemyStrengthMultiplier = world.enemyDifficulty;
		GameModeInfo = world.gameModeData;
	}

	/**
	 * Whether the entity is in the surface layer of its world or above it.
	 */
	public boolean onSurface()
	{
		if(entity == null || world == null)
			return true;
		EnumLayer layer = world.getWorldSize().getWorldLayer(new BlockPos(entity.field_70165_t, entity.field_70163_u, entity.field_70161_v));
		// A position with no known layer counts as not on the surface.
		return layer != null && EnumLayer.SURFACE.thisOrHigher(layer);
	}
}
