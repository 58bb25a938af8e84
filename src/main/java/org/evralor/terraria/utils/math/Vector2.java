/*
 * A mutable 2D float vector. Arithmetic methods (add, sub, mult, divide, abs, normalize) build a
 * new vector and leave this one unchanged. Only set and direct writes to x and y change it.
 */
package org.evralor.terraria.utils.math;

public class Vector2
{
	public static final Vector2 ZERO = new Vector2(0, 0), ONE = new Vector2(1, 1);
	
	public float x, y;
	
	public Vector2()
	{
	}
	
	public Vector2(float x, float y)
	{
		this.x = x;
		this.y = y;
	}
	
	/**
	 * Double components are narrowed to float.
	 */
	public Vector2(double x, double y)
	{
		this((float) x, (float) y);
	}
	
	public static double length(double x, double y)
	{
		return Math.sqrt(x * x + y * y);
	}
	
	/**
	 * Squared length skips the square root, so distances can be compared more cheaply.
	 */
	public static double lengthSq(double x, double y)
	{
		return x * x + y * y;
	}
	
	/**
	 * Linear blend from a to b: slide 0 gives a, 1 gives b. For a=(0,0), b=(4,2) and slide 0.25
	 * the result is (1, 0.5).
	 */
	public static Vector2 lerp(Vector2 a, Vector2 b, float slide)
	{
		return new Vector2(a.x + (b.x - a.x) * slide, a.y + (b.y - a.y) * slide);
	}
	
	public static Vector2 max(Vector2 a, Vector2 b)
	{
		return new Vector2(Math.max(a.x, b.x), Math.max(a.y, b.y));
	}
	
	public static Vector2 min(Vector2 a, Vector2 b)
	{
		return new Vector2(Math.min(a.x, b.x), Math.min(a.y, b.y));
	}
	
	public Vector2 set(float x, float y)
	{
		this.x = x;
		this.y = y;
		return this;
	}
	
	public float getX()
	{
		return x;
	}
	
	public float getY()
	{
		return y;
	}
	
	public Vector2 add(Vector2 o)
	{
		return new Vector2(x + o.x, y + o.y);
	}
	
	public Vector2 add(float dx, float dy)
	{
		return new Vector2(x + dx, y + dy);
	}
	
	public Vector2 sub(Vector2 o)
	{
		return new Vector2(x - o.x, y - o.y);
	}
	
	/**
	 * Same as sub; scale below likewise matches mult(float).
	 */
	public Vector2 subtract(Vector2 o)
	{
		return sub(o);
	}

	public Vector2 mult(float v)
	{
		return new Vector2(x * v, y * v);
	}
	
	public Vector2 mult(Vector2 o)
	{
		return new Vector2(x * o.x, y * o.y);
	}
	
	public Vector2 scale(float v)
	{
		return mult(v);
	}
	
	public Vector2 divide(float v)
	{
		return new Vector2(x / v, y / v);
	}
	
	public Vector2 abs()
	{
		return new Vector2(Math.abs(x), Math.abs(y));
	}
	
	public float length()
	{
		return (float) Math.sqrt(x * x + y * y);
	}
	
	public float lengthSquared()
	{
		return x * x + y * y;
	}
	
	public float distance(Vector2 o)
	{
		return (float) length(x - o.x, y - o.y);
	}
	
	/**
	 * A zero-length vector gives (0,0) rather than dividing by zero, which would give NaN
	 * components.
	 */
	public Vector2 normalize()
	{
		float l = length();
		return l == 0 ? new Vector2(0, 0) : divide(l);
	}
	
	public float dot(Vector2 o)
	{
		return x * o.x + y * o.y;
	}
	
	@Override
	public boolean equals(Object o)
	{
		// Components are compared exactly with ==, with no tolerance.
		return o instanceof Vector2 && ((Vector2) o).x == x && ((Vector2) o).y == y;
	}
	
	@Override
	public int hashCode()
	{
		return 31 * Float.hashCode(x) + Float.hashCode(y);
	}
	
	@Override
	public String toString()
	{
		return "Vector2{x=" + x + ", y=" + y + "}";
	}
}
