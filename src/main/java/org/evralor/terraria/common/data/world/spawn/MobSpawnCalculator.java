package org.evralor.terraria.common.data.world.spawn;

import net.minecraft.entity.Entity;
import net.minecraft.entity.monster.EntityMob;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.api.entity.IEnemy;
import org.evralor.terraria.common.content.entity.creatures.EntityBaseCreature;
import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * How likely a new enemy spawn near a player is, and whether the player can see a point.
 */
public class MobSpawnCalculator
{
	/**
	 * 1 with no enemies within radius of pos, down to 0 with maxMobs or more of them; scaled by
	 * the player's spawn rate multiplier.
	 */
	public static float calculateSpawnRate(WorldServer world, EntityPlayerMP player, Vec3d pos, double radius, int maxMobs)
	{
		return calculateSpawnRate(world, player, pos, radius, maxMobs, true);
	}

	/**
	 * As above for a hostile spawn; a creature's spawn counts the creatures instead and keeps the
	 * player's multiplier out.
	 */
	public static float calculateSpawnRate(WorldServer world, EntityPlayerMP player, Vec3d pos, double radius, int maxMobs, boolean hostile)
	{
		// With no room for any mob the rate is 0; this also guards the division below.
		if(maxMobs <= 0) return 0F;
		// Compared as squared distances, so no square root is taken per entity.
		double r2 = radius * radius;
		int mobs = 0;
		for(Entity e : world.field_72996_f)
			if(!e.field_70128_L && (hostile ? e instanceof IEnemy || e instanceof EntityMob : e instanceof EntityBaseCreature) && e.func_174791_d().func_72436_e(pos) <= r2)
				++mobs;
		// 8 mobs against maxMobs 32 give 1 - 0.25 = 0.75; 32 or more give 0.
		float rate = Math.max(0F, 1F - mobs / (float) maxMobs);
		// Only hostile spawns with a player apply the multiplier. A multiplier above 1 can push
		// the rate past 1, hence the clamp below.
		PlayerDataTC pd = player != null && hostile ? PlayerDataTC.get(player) : null;
		if(pd != null)
			rate *= pd.mobSpawn().spawnRateMultiplier;
		return Math.max(0F, Math.min(1F, rate));
	}

	/**
	 * True when no block stands between the player's eyes and the point.
	 */
	public static boolean noBlockingSight(EntityPlayer player, Vec3d target)
	{
		Vec3d eyes = player.func_174824_e(1F);
		RayTraceResult rtr = player.field_70170_p.func_147447_a(eyes, target, false, true, false);
		// Only a block hit blocks sight; a null result or any other kind counts as clear.
		return rtr == null || rtr.field_72313_a != RayTraceResult.Type.BLOCK;
	}
}
