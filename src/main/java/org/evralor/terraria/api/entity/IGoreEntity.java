package org.evralor.terraria.api.entity;

import net.minecraft.entity.EntityLivingBase;

/**
 * An entity that bursts into gore and blood when killed.
 */
public interface IGoreEntity
{
	/**
	 * Whether gore parts are spawned on death.
	 */
	default boolean spawnGore()
	{
		return true;
	}

	default boolean shouldSpawnBlood()
	{
		return true;
	}

	/**
	 * RGB of the blood particles.
	 */
	default int getBloodColor()
	{
		return 0xA00000;
	}

	/**
	 * The maximum health the amount of blood scales with.
	 */
	default float getEntityMaxHP()
	{
		// Implementers that are not living count as having 1 health.
		return this instanceof EntityLivingBase ? ((EntityLivingBase) this).func_110138_aP() : 1F;
	}
}
