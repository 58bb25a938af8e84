// Stand-in for the library class com.zeitheron.hammercore.utils.FastNoise (only what the mod uses).
package com.zeitheron.hammercore.utils;

import com.zeitheron.hammercore.utils.math.OpenSimplexNoise;

public class FastNoise
{
	private static final OpenSimplexNoise NOISE = new OpenSimplexNoise(0L);

	/** Fractal noise at the point scaled to 0..255. */
	public static int noise(double x, double y, int octaves)
	{
		double sum = 0, freq = 1, amp = 1, total = 0;
		for(int i = 0; i < Math.max(1, octaves); ++i)
		{
			sum += NOISE.eval(x * freq, y * freq) * amp;
			total += amp;
			freq *= 2;
			amp /= 2;
		}
		return (int) Math.max(0, Math.min(255, (sum / total + 1) * 127.5));
	}
}
