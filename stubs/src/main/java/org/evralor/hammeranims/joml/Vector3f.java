// Stand-in for the hammeranims mod's bundled JOML org.evralor.hammeranims.joml.Vector3f (other mod; only what this mod calls).
package org.evralor.hammeranims.joml;

public class Vector3f
{
	public float x, y, z;

	public Vector3f()
	{
	}

	public Vector3f(float d)
	{
		this(d, d, d);
	}

	public Vector3f(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3f set(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		return this;
	}

	public Vector3f add(float x, float y, float z)
	{
		return set(this.x + x, this.y + y, this.z + z);
	}

	public Vector3f add(Vector3f v)
	{
		return add(v.x, v.y, v.z);
	}

	public Vector3f sub(Vector3f v, Vector3f dest)
	{
		return dest.set(x - v.x, y - v.y, z - v.z);
	}

	public Vector3f mul(float s)
	{
		return set(x * s, y * s, z * s);
	}

	public float length()
	{
		return (float) Math.sqrt(x * x + y * y + z * z);
	}

	/**
	 * Scales this vector to the given length.
	 */
	public Vector3f normalize(float length)
	{
		float l = length();
		// A zero vector stays zero in this stub; JOML gives NaN components.
		return l == 0F ? this : mul(length / l);
	}

	@Override
	public String toString()
	{
		return "(" + x + " " + y + " " + z + ")";
	}
}
