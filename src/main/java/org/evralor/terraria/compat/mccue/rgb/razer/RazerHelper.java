/*
 * Packs a 0..1 colour into the integer word used by the Razer effect records.
 */
package org.evralor.terraria.compat.mccue.rgb.razer;

import org.evralor.terraria.utils.math.Vector3;

public class RazerHelper
{
	/**
	 * Razer's colour word: 0x00BBGGRR, channels from 0..1 scaled to 0..255.
	 */
	public static int toRazerColor(Vector3 color)
	{
		int r = channel(color.r), g = channel(color.g), b = channel(color.b);
		// Red goes in the low byte, so (1, 0.5, 0) gives 0x000080FF.
		return b << 16 | g << 8 | r;
	}

	private static int channel(float f)
	{
		// Rounds first and then clamps, so 1.2 gives 255 and -0.1 gives 0.
		return Math.max(0, Math.min(255, Math.round(f * 255F)));
	}
}
