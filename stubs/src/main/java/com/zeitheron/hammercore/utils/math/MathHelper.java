// Stand-in for the library class com.zeitheron.hammercore.utils.math.MathHelper (only what the mod uses).
package com.zeitheron.hammercore.utils.math;

public class MathHelper
{
	public static float interpolate(float a, float b, float progress)
	{
		return a + (b - a) * progress;
	}

	public static double interpolate(double a, double b, double progress)
	{
		return a + (b - a) * progress;
	}

	public static int clip(int value, int min, int max)
	{
		return value < min ? min : value > max ? max : value;
	}

	public static float clip(float value, float min, float max)
	{
		return value < min ? min : value > max ? max : value;
	}

	public static double clip(double value, double min, double max)
	{
		return value < min ? min : value > max ? max : value;
	}

	public static double sin(double d)
	{
		return Math.sin(d);
	}

	public static double cos(double d)
	{
		return Math.cos(d);
	}
}
