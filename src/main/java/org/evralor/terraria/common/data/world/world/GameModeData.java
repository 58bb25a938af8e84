/*
 * Holds per-world game mode state: four enemy and knockback multipliers fixed at 1, rain and wind
 * freeze flags, and a journey mode flag.
 */
package org.evralor.terraria.common.data.world.world;

import com.zeitheron.hammercore.api.io.IAutoNBTSerializable;

public class GameModeData
		implements IAutoNBTSerializable
{
	public final WorldDataTC world;

	public final float EnemyMoneyDropMultiplier = 1, EnemyMaxLifeMultiplier = 1, EnemyDamageMultiplier = 1, KnockbackToEnemiesMultiplier = 1;
	public boolean freezeRain, freezeWind;
	public boolean journeyMode;

	public GameModeData(WorldDataTC world)
	{
		this.world = world;
	}
}
