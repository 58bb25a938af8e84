package org.evralor.terraria.compat.mccue.rgb;

/**
 * Where a shader's picture goes: later layers are drawn over earlier ones.
 */
public enum ShaderLayer
{
	/**
	 * The selector sorts by declaration order, so BACKGROUND is drawn first and BOSS last.
	 */
	BACKGROUND,
	BIOME,
	WEATHER,
	EVENT,
	BOSS
}
