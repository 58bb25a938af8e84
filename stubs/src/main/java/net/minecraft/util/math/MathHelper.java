// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.MathHelper (host class; only what the mod calls).
package net.minecraft.util.math;

import java.util.Random;
import java.util.UUID;

public class MathHelper
{
	/**
	 * Exact Math.sin; Minecraft's MathHelper reads a sine lookup table, so its results differ
	 * slightly.
	 */
	public static float func_76126_a(float v)
	{
		return (float) Math.sin(v);
	}

	/**
	 * Exact Math.cos, unlike Minecraft's table lookup.
	 */
	public static float func_76134_b(float v)
	{
		return (float) Math.cos(v);
	}

	public static float func_76129_c(float v)
	{
		return (float) Math.sqrt(v);
	}

	public static float func_76133_a(double v)
	{
		return (float) Math.sqrt(v);
	}

	public static int func_76128_c(double v)
	{
		return (int) Math.floor(v);
	}

	public static int func_76123_f(float v)
	{
		return (int) Math.ceil(v);
	}

	public static int func_76143_f(double v)
	{
		return (int) Math.ceil(v);
	}

	public static int func_76130_a(int v)
	{
		return Math.abs(v);
	}

	public static float func_76135_e(float v)
	{
		return Math.abs(v);
	}

	public static float func_76131_a(float v, float min, float max)
	{
		return v < min ? min : Math.min(v, max);
	}

	public static double func_151237_a(double v, double min, double max)
	{
		return v < min ? min : Math.min(v, max);
	}

	public static double func_151238_b(double a, double b, double t)
	{
		return t < 0 ? a : t > 1 ? b : a + (b - a) * t;
	}

	public static float func_76142_g(float deg)
	{
		float f = deg % 360F;
		if(f >= 180F)
			f -= 360F;
		if(f < -180F)
			f += 360F;
		return f;
	}

	/**
	 * Exact Math.atan2; Minecraft uses its own table-based approximation, so angles can differ
	 * slightly.
	 */
	public static double func_181159_b(double y, double x)
	{
		return Math.atan2(y, x);
	}

	public static int func_151236_b(int v)
	{
		int n = v - 1;
		n |= n >> 1;
		n |= n >> 2;
		n |= n >> 4;
		n |= n >> 8;
		n |= n >> 16;
		return n + 1;
	}

	public static int func_151239_c(int v)
	{
		int p = (v & (v - 1)) == 0 && v != 0 ? v : func_151236_b(v);
		return 31 - Integer.numberOfLeadingZeros(Math.max(p, 1));
	}

	public static long func_180186_a(Vec3i pos)
	{
		return func_180187_c(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public static long func_180187_c(int x, int y, int z)
	{
		long l = (long) (x * 3129871) ^ (long) z * 116129781L ^ (long) y;
		l = l * l * 42317861L + l * 11L;
		return l;
	}

	public static int func_181758_c(float hue, float sat, float val)
	{
		return java.awt.Color.HSBtoRGB(hue, sat, val) & 0xFFFFFF;
	}

	public static float sqrt(double v)
	{
		return func_76133_a(v);
	}

	public static double atan2(double y, double x)
	{
		return func_181159_b(y, x);
	}

	public static float clamp(float v, float min, float max)
	{
		return func_76131_a(v, min, max);
	}

	public static float wrapDegrees(float deg)
	{
		return func_76142_g(deg);
	}
}
