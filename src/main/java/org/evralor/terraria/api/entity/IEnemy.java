package org.evralor.terraria.api.entity;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.monster.IMob;
import net.minecraft.entity.player.EntityPlayer;

/**
 * A hostile creature of the mod.
 */
public interface IEnemy
		extends IEntityTC
{
	/**
	 * The player the enemy attacks now, or null.
	 */
	@Nullable
	EntityPlayer getEnemyAttackTarget();

	/**
	 * Whether the entity is hostile: the mod's enemies and vanilla monsters.
	 */
	static boolean isEnemy(@Nullable Entity entity)
	{
		// Null is neither, so it gives false.
		return entity instanceof IEnemy || entity instanceof IMob;
	}

	/**
	 * Whether the entity is an enemy that goes after this player.
	 */
	static boolean isEnemyAfterPlayer(@Nullable Entity entity, EntityPlayer player)
	{
		if(entity instanceof IEnemy)
			return ((IEnemy) entity).getEnemyAttackTarget() == player;
		return entity instanceof IMob && entity instanceof EntityLiving && ((EntityLiving) entity).func_70638_az() == player;
	}
}
