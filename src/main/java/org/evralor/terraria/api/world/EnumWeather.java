/*
 * Enumerates five weather states, from clear skies to slime rain.
 */
package org.evralor.terraria.api.world;

public enum EnumWeather
{
	CLEAR,
	RAIN,
	SANDSTORM,
	BLIZZARD,
	SLIME_RAIN;
}
