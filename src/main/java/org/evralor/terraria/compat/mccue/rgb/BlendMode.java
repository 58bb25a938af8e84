/*
 * Lists three blend choices: none, global opacity only, and per-pixel opacity.
 */
package org.evralor.terraria.compat.mccue.rgb;

public enum BlendMode
{
	NONE,
	
	GLOBAL_OPACITY_ONLY,
	
	PER_PIXEL_OPACITY
}
