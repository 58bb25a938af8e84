package org.evralor.terraria.common.data.world.spawn;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.Vec3d;

/**
 * Despawning rules: a mob stays while a player is near it or can see it.
 */
public class MobDespawner
{
	/**
	 * Cosine of half the angle a player overlooks (60 degrees either side of the look direction).
	 */
	public static final double VIEW_COS = 0.5D;

	/**
	 * True when a living, non-spectating player is within range of the entity, or within four
	 * times the range while looking toward it with nothing in between.
	 */
	public static boolean isInViewAngleOfAnyPlayer(Entity entity, double range)
	{
		if(entity == null || entity.field_70170_p == null)
			return false;
		Vec3d pos = entity.func_174791_d();
		for(EntityPlayer player : entity.field_70170_p.field_73010_i)
		{
			if(player.field_70128_L || player.func_175149_v())
				continue;
			double dist = player.func_174791_d().func_72438_d(pos);
			// Within range, a player keeps the mob whatever the direction or walls.
			if(dist <= range)
				return true;
			if(dist <= range * 4D)
			{
				// The unit vector toward the entity: a dot with the look vector of at least 0.5
				// means within 60 degrees.
				Vec3d to = pos.func_178788_d(player.func_174791_d()).func_72432_b();
				// The sight ray is traced only for players already inside the view cone.
				if(player.func_70676_i(1F).func_72430_b(to) >= VIEW_COS && MobSpawnCalculator.noBlockingSight(player, pos))
					return true;
			}
		}
		return false;
	}
}
