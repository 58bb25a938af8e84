// Stand-in for the library class com.zeitheron.hammercore.utils.math.OpenSimplexNoise (only what the mod uses).
package com.zeitheron.hammercore.utils.math;

import java.util.Random;

/** Seeded smooth gradient noise with values in about [-1, 1]. */
public class OpenSimplexNoise
{
	private final int[] perm = new int[512];

	public OpenSimplexNoise()
	{
		this(0L);
	}

	public OpenSimplexNoise(long seed)
	{
		int[] p = new int[256];
		for(int i = 0; i < 256; ++i)
			p[i] = i;
		Random r = new Random(seed);
		for(int i = 255; i > 0; --i)
		{
			int j = r.nextInt(i + 1), t = p[i];
			p[i] = p[j];
			p[j] = t;
		}
		for(int i = 0; i < 512; ++i)
			perm[i] = p[i & 255];
	}

	private static double fade(double t)
	{
		return t * t * t * (t * (t * 6 - 15) + 10);
	}

	private static double lerp(double t, double a, double b)
	{
		return a + t * (b - a);
	}

	private static double grad(int hash, double x, double y, double z)
	{
		int h = hash & 15;
		double u = h < 8 ? x : y, v = h < 4 ? y : h == 12 || h == 14 ? x : z;
		return ((h & 1) == 0 ? u : -u) + ((h & 2) == 0 ? v : -v);
	}

	/**
	 * In this stub both eval methods compute lattice gradient noise from a shuffled 256-entry
	 * table, unlike OpenSimplex noise, so the same seed gives different values and patterns.
	 */
	public double eval(double x, double y)
	{
		return eval(x, y, 0.5);
	}

	public double eval(double x, double y, double z)
	{
		int X = (int) Math.floor(x) & 255, Y = (int) Math.floor(y) & 255, Z = (int) Math.floor(z) & 255;
		x -= Math.floor(x);
		y -= Math.floor(y);
		z -= Math.floor(z);
		double u = fade(x), v = fade(y), w = fade(z);
		int A = perm[X] + Y, AA = perm[A] + Z, AB = perm[A + 1] + Z, B = perm[X + 1] + Y, BA = perm[B] + Z, BB = perm[B + 1] + Z;
		return lerp(w, lerp(v, lerp(u, grad(perm[AA], x, y, z), grad(perm[BA], x - 1, y, z)), lerp(u, grad(perm[AB], x, y - 1, z), grad(perm[BB], x - 1, y - 1, z))), lerp(v, lerp(u, grad(perm[AA + 1], x, y, z - 1), grad(perm[BA + 1], x - 1, y, z - 1)), lerp(u, grad(perm[AB + 1], x, y - 1, z - 1), grad(perm[BB + 1], x - 1, y - 1, z - 1))));
	}
}
