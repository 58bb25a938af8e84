// Stand-in for the library class com.zeitheron.hammercore.utils.EnumMoonPhase (only what the mod uses).
package com.zeitheron.hammercore.utils;

import net.minecraft.world.World;

/** The eight phases in the order of World#getMoonPhase. */
public enum EnumMoonPhase
{
	FULL, WANING_GIBBOUS, LAST_QUARTER, WANING_CRESCENT, NEW, WAXING_CRESCENT, FIRST_QUARTER, WAXING_GIBBOUS;

	public static EnumMoonPhase getPhase(World world)
	{
		return values()[world.func_72853_d() % 8];
	}
}
