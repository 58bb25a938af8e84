/*
 * Samples simplex noise in two and three dimensions. A one-argument sample is the 2D sample at y =
 * 0. A seeded shuffle fills the permutation table that hashes simplex corners to gradients, so
 * equal seeds give equal noise. normalize and denormalize convert between [-1, 1] and [0, 1].
 */
package org.evralor.terraria.utils.math.noise.impl;

import java.util.Random;

import org.evralor.terraria.utils.math.noise.Noise;

/**
 * Simplex noise: samples are summed from the corners of the skewed simplex cell that holds the
 * point. Samples lie in about [-1, 1].
 */
public class SNoise
		extends Noise
{
	private static final int[][] GRAD3 = { { 1, 1, 0 }, { -1, 1, 0 }, { 1, -1, 0 }, { -1, -1, 0 }, { 1, 0, 1 }, { -1, 0, 1 }, { 1, 0, -1 }, { -1, 0, -1 }, { 0, 1, 1 }, { 0, -1, 1 }, { 0, 1, -1 }, { 0, -1, -1 } };
	/**
	 * Skew and unskew factors for 2D, which map the triangle lattice to and from unit squares.
	 */
	private static final double F2 = 0.5 * (Math.sqrt(3) - 1), G2 = (3 - Math.sqrt(3)) / 6;
	private static final double F3 = 1D / 3D, G3 = 1D / 6D;
	
	/**
	 * The shuffled 256 values appear twice, so nested lookups up to index 511 need no wrap.
	 */
	private final int[] perm = new int[512];
	
	public SNoise(Random rand)
	{
		int[] p = new int[256];
		for(int i = 0; i < 256; ++i) p[i] = i;
		for(int i = 255; i > 0; --i)
		{
			int j = rand.nextInt(i + 1);
			int t = p[i];
			p[i] = p[j];
			p[j] = t;
		}
		for(int i = 0; i < 512; ++i) perm[i] = p[i & 255];
	}
	
	private static double dot(int[] g, double x, double y)
	{
		return g[0] * x + g[1] * y;
	}
	
	private static double dot(int[] g, double x, double y, double z)
	{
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
		return get(x, 0);
	}
	
	@Override
	public double get(double xin, double yin)
	{
		// Skewing the input lets floor find the square whose two triangles hold the point.
		double s = (xin + yin) * F2;
		int i = (int) Math.floor(xin + s), j = (int) Math.floor(yin + s);
		double t = (i + j) * G2;
		// Offsets from the cell's first corner, unskewed back into input space.
		double x0 = xin - (i - t), y0 = yin - (j - t);
		// Chooses the triangle. For x0=0.3, y0=0.1 it picks the lower triangle, so the middle
		// corner is (1,0).
		int i1 = x0 > y0 ? 1 : 0, j1 = x0 > y0 ? 0 : 1;
		double x1 = x0 - i1 + G2, y1 = y0 - j1 + G2;
		double x2 = x0 - 1 + 2 * G2, y2 = y0 - 1 + 2 * G2;
		int ii = i & 255, jj = j & 255;
		double n = 0;
		// A corner adds to the sum only when its squared distance is below 0.5. Its share falls
		// off as the fourth power of the remaining margin, times the gradient's dot product with
		// the offset.
		double t0 = 0.5 - x0 * x0 - y0 * y0;
		if(t0 > 0) n += Math.pow(t0, 4) * dot(GRAD3[perm[ii + perm[jj]] % 12], x0, y0);
		double t1 = 0.5 - x1 * x1 - y1 * y1;
		if(t1 > 0) n += Math.pow(t1, 4) * dot(GRAD3[perm[ii + i1 + perm[jj + j1]] % 12], x1, y1);
		double t2 = 0.5 - x2 * x2 - y2 * y2;
		if(t2 > 0) n += Math.pow(t2, 4) * dot(GRAD3[perm[ii + 1 + perm[jj + 1]] % 12], x2, y2);
		// The 2D sum is scaled by 70, then clamped to [-1, 1].
		return Math.max(-1, Math.min(1, 70 * n));
	}
	
	@Override
	public double get(double xin, double yin, double zin)
	{
		double s = (xin + yin + zin) * F3;
		int i = (int) Math.floor(xin + s), j = (int) Math.floor(yin + s), k = (int) Math.floor(zin + s);
		double t = (i + j + k) * G3;
		double x0 = xin - (i - t), y0 = yin - (j - t), z0 = zin - (k - t);
		int i1, j1, k1, i2, j2, k2;
		// Sorting x0, y0 and z0 picks one of six tetrahedra. For (0.5, 0.3, 0.1) the second corner
		// is (1,0,0) and the third is (1,1,0): each step goes along the largest remaining offset.
		if(x0 >= y0)
		{
			if(y0 >= z0) { i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 1; k2 = 0; }
			else if(x0 >= z0) { i1 = 1; j1 = 0; k1 = 0; i2 = 1; j2 = 0; k2 = 1; }
			else { i1 = 0; j1 = 0; k1 = 1; i2 = 1; j2 = 0; k2 = 1; }
		} else
		{
			if(y0 < z0) { i1 = 0; j1 = 0; k1 = 1; i2 = 0; j2 = 1; k2 = 1; }
			else if(x0 < z0) { i1 = 0; j1 = 1; k1 = 0; i2 = 0; j2 = 1; k2 = 1; }
			else { i1 = 0; j1 = 1; k1 = 0; i2 = 1; j2 = 1; k2 = 0; }
		}
		// Rows hold the offsets of the point from the four tetrahedron corners.
		double[][] c = {
				{ x0, y0, z0 },
				{ x0 - i1 + G3, y0 - j1 + G3, z0 - k1 + G3 },
				{ x0 - i2 + 2 * G3, y0 - j2 + 2 * G3, z0 - k2 + 2 * G3 },
				{ x0 - 1 + 3 * G3, y0 - 1 + 3 * G3, z0 - 1 + 3 * G3 } };
		int ii = i & 255, jj = j & 255, kk = k & 255;
		// Nested lookups stay within 511, because each index adds at most 256 to a value below
		// 256.
		int[] gi = {
				perm[ii + perm[jj + perm[kk]]] % 12,
				perm[ii + i1 + perm[jj + j1 + perm[kk + k1]]] % 12,
				perm[ii + i2 + perm[jj + j2 + perm[kk + k2]]] % 12,
				perm[ii + 1 + perm[jj + 1 + perm[kk + 1]]] % 12 };
		double n = 0;
		for(int q = 0; q < 4; ++q)
		{
			// The 3D falloff radius is 0.6, and the sum is scaled by 32 before clamping.
			double tq = 0.6 - c[q][0] * c[q][0] - c[q][1] * c[q][1] - c[q][2] * c[q][2];
			if(tq > 0) n += Math.pow(tq, 4) * dot(GRAD3[gi[q]], c[q][0], c[q][1], c[q][2]);
		}
		return Math.max(-1, Math.min(1, 32 * n));
	}
}
