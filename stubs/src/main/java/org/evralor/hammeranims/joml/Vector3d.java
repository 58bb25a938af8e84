// Stand-in for the hammeranims mod's bundled JOML org.evralor.hammeranims.joml.Vector3d (other mod; only what this mod calls).
package org.evralor.hammeranims.joml;

public class Vector3d
{
	public double x, y, z;

	public Vector3d()
	{
	}

	public Vector3d(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3d set(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vector3d add(Vector3d v, Vector3d dest)
	{
		return dest.set(x + v.x, y + v.y, z + v.z);
	}

	public Vector3d add(Vector3d v)
	{
		return add(v, this);
	}

	public Vector3d sub(Vector3d v, Vector3d dest)
	{
		return dest.set(x - v.x, y - v.y, z - v.z);
	}

	public Vector3d mul(double s)
	{
		return set(x * s, y * s, z * s);
	}

	public double length()
	{
		return Math.sqrt(x * x + y * y + z * z);
	}

	/**
	 * Scales this vector to the given length.
	 */
	public Vector3d normalize(double length)
	{
		double l = length();
		// A zero vector stays zero in this stub; JOML gives NaN components.
		return l == 0D ? this : mul(length / l);
	}

	@Override
	public String toString()
	{
		return "(" + x + " " + y + " " + z + ")";
	}
}
