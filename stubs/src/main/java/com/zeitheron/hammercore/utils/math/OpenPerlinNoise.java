// Stand-in for the library class com.zeitheron.hammercore.utils.math.OpenPerlinNoise (only what the mod uses).
package com.zeitheron.hammercore.utils.math;

import java.util.Random;

/** Octaves of gradient noise: each octave has double the frequency and half the amplitude. */
public class OpenPerlinNoise
{
	private final OpenSimplexNoise[] octaves;

	public OpenPerlinNoise(Random rand, int octaves)
	{
		this.octaves = new OpenSimplexNoise[octaves];
		for(int i = 0; i < octaves; ++i)
			this.octaves[i] = new OpenSimplexNoise(rand.nextLong());
	}

	public double getValue(double x, double y)
	{
		double sum = 0, freq = 1, amp = 1;
		for(OpenSimplexNoise n : octaves)
		{
			sum += n.eval(x * freq, y * freq) * amp;
			freq *= 2;
			amp /= 2;
		}
		return sum;
	}

	public double getValue(double x, double y, double z)
	{
		double sum = 0, freq = 1, amp = 1;
		for(OpenSimplexNoise n : octaves)
		{
			sum += n.eval(x * freq, y * freq, z * freq) * amp;
			freq *= 2;
			amp /= 2;
		}
		return sum;
	}
}
