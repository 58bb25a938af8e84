package org.evralor.terraria;

import org.evralor.terraria.utils.ImprovedRandom;

/**
 * Shared game state for code that has no entity of its own to read it from.
 */
public class Main
{
	/**
	 * One instance shared by every caller, so their draws interleave in a single sequence.
	 */
	public static final ImprovedRandom rand = new ImprovedRandom();
	
	/**
	 * A plain static flag that stays false until some code sets it.
	 */
	public static boolean expertMode;
}
