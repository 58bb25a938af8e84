// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.utils.Vec2D (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.utils;

public class Vec2D
{
	public final double x, y;

	public Vec2D(double x, double y)
	{
		this.x = x;
		this.y = y;
	}

	public double lengthVector()
	{
		return Math.sqrt(x * x + y * y);
	}

	public Vec2D normalize()
	{
		double l = lengthVector();
		return l < 1.0E-4 ? new Vec2D(0, 0) : new Vec2D(x / l, y / l);
	}

	public Vec2D scale(double f)
	{
		return new Vec2D(x * f, y * f);
	}

	public Vec2D add(Vec2D v)
	{
		return new Vec2D(x + v.x, y + v.y);
	}

	@Override
	public String toString()
	{
		return "Vec2D(" + x + ", " + y + ")";
	}
}
