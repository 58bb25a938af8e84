package org.evralor.terraria.compat.mccue.rgb;

/**
 * What a hotkey shows over the keyboard's picture.
 */
public enum RgbKeyEffect
{
	/**
	 * Nothing: the key shows what the shaders drew.
	 */
	CLEAR,
	/**
	 * Keeps one colour until it is cleared or replaced.
	 */
	SOLID,
	/**
	 * Alternates between a base and a flash colour for a while, then clears.
	 */
	FLASHING
}
