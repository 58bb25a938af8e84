// Stand-in for the hammeranims mod's bundled JOML org.evralor.hammeranims.joml.Quaternionf (other mod; only what this mod calls).
package org.evralor.hammeranims.joml;

public class Quaternionf
{
	public float x, y, z, w = 1F;

	public Quaternionf()
	{
	}

	public Quaternionf(float x, float y, float z, float w)
	{
		this.x = x;
		this.y = y;
		this.z = z;
		this.w = w;
	}

	/**
	 * this = this * q
	 */
	public Quaternionf mul(Quaternionf q)
	{
		float nx = w * q.x + x * q.w + y * q.z - z * q.y;
		float ny = w * q.y - x * q.z + y * q.w + z * q.x;
		float nz = w * q.z + x * q.y - y * q.x + z * q.w;
		float nw = w * q.w - x * q.x - y * q.y - z * q.z;
		x = nx;
		y = ny;
		z = nz;
		w = nw;
		return this;
	}

	public Quaternionf rotateX(float angle)
	{
		return mul(new Quaternionf((float) Math.sin(angle / 2), 0, 0, (float) Math.cos(angle / 2)));
	}

	public Quaternionf rotateY(float angle)
	{
		return mul(new Quaternionf(0, (float) Math.sin(angle / 2), 0, (float) Math.cos(angle / 2)));
	}

	public Quaternionf rotateZ(float angle)
	{
		return mul(new Quaternionf(0, 0, (float) Math.sin(angle / 2), (float) Math.cos(angle / 2)));
	}

	/**
	 * Rotates about Z, then Y, then X (this * rotZ * rotY * rotX).
	 */
	public Quaternionf rotateZYX(float angleZ, float angleY, float angleX)
	{
		return rotateZ(angleZ).rotateY(angleY).rotateX(angleX);
	}
}
