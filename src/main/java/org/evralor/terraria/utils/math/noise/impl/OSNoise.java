/*
 * Builds one shuffled permutation table per Random and reads every sample from it, so equal seeds
 * give equal noise. One- and two-argument samples are the 3D sample with the missing coordinates
 * set to 0. normalize maps a sample from [-1, 1] to [0, 1], and denormalize maps it back.
 */
package org.evralor.terraria.utils.math.noise.impl;

import java.util.Random;

import org.evralor.terraria.utils.math.noise.Noise;

/**
 * Gradient noise on a square lattice: each lattice point gets a gradient from a shuffled table and
 * the corner contributions are blended with a quintic fade. Samples lie in [-1, 1].
 */
public class OSNoise
		extends Noise
{
	private static final double[][] GRAD3 = { { 1, 1, 0 }, { -1, 1, 0 }, { 1, -1, 0 }, { -1, -1, 0 }, { 1, 0, 1 }, { -1, 0, 1 }, { 1, 0, -1 }, { -1, 0, -1 }, { 0, 1, 1 }, { 0, -1, 1 }, { 0, 1, -1 }, { 0, -1, -1 } };
	
	/**
	 * 256 shuffled values stored twice, so lookups like perm[a + 1] with a up to 510 need no wrap.
	 */
	protected final int[] perm = new int[512];
	
	public OSNoise(Random rand)
	{
		int[] p = new int[256];
		for(int i = 0; i < 256; ++i) p[i] = i;
		// Fisher–Yates shuffle: each position swaps with a random one at or below it.
		for(int i = 255; i > 0; --i)
		{
			int j = rand.nextInt(i + 1);
			int t = p[i];
			p[i] = p[j];
			p[j] = t;
		}
		for(int i = 0; i < 512; ++i) perm[i] = p[i & 255];
	}
	
	private static double fade(double t)
	{
		// 6t^5 - 15t^4 + 10t^3, which runs from 0 at t=0 to 1 at t=1 and is flat at both ends;
		// fade(0.5) = 0.5.
		return t * t * t * (t * (t * 6 - 15) + 10);
	}
	
	private static double lerp(double t, double a, double b)
	{
		return a + t * (b - a);
	}
	
	private double grad(int hash, double x, double y, double z)
	{
		// hash % 12 picks one of the twelve edge gradients.
		double[] g = GRAD3[hash % 12];
		return g[0] * x + g[1] * y + g[2] * z;
	}
	
	@Override
	public double normalize(double value)
	{
		return (value + 1) / 2;
	}
	
	@Override
	public double denormalize(double value)
	{
		return value * 2 - 1;
	}
	
	@Override
	public double get(double x)
	{
		return get(x, 0, 0);
	}
	
	@Override
	public double get(double x, double y)
	{
		return get(x, y, 0);
	}
	
	@Override
	public double get(double x, double y, double z)
	{
		// The integer cell comes from floor, then x, y and z become offsets in [0, 1) inside that
		// cell. Masking to 255 makes the lattice repeat every 256 units.
		int xi = (int) Math.floor(x), yi = (int) Math.floor(y), zi = (int) Math.floor(z);
		x -= xi;
		y -= yi;
		z -= zi;
		xi &= 255;
		yi &= 255;
		zi &= 255;
		double u = fade(x), v = fade(y), w = fade(z);
		// Chained permutation lookups give a hash for each of the cell's eight corners.
		int a = perm[xi] + yi, aa = perm[a] + zi, ab = perm[a + 1] + zi;
		int b = perm[xi + 1] + yi, ba = perm[b] + zi, bb = perm[b + 1] + zi;
		double r = lerp(w,
				lerp(v, lerp(u, grad(perm[aa], x, y, z), grad(perm[ba], x - 1, y, z)), lerp(u, grad(perm[ab], x, y - 1, z), grad(perm[bb], x - 1, y - 1, z))),
				lerp(v, lerp(u, grad(perm[aa + 1], x, y, z - 1), grad(perm[ba + 1], x - 1, y, z - 1)), lerp(u, grad(perm[ab + 1], x, y - 1, z - 1), grad(perm[bb + 1], x - 1, y - 1, z - 1))));
		// The result is clamped so it stays within [-1, 1].
		return Math.max(-1, Math.min(1, r));
	}
}
