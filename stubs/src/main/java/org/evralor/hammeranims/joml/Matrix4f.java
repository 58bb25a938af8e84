// Stand-in for the hammeranims mod's bundled JOML org.evralor.hammeranims.joml.Matrix4f (other mod; only what this mod calls).
package org.evralor.hammeranims.joml;

/**
 * A 4x4 matrix stored by columns (mCR: column C, row R). Each operation multiplies on the right,
 * so the last one added acts first on a transformed point.
 */
public class Matrix4f
{
	public float m00 = 1, m01, m02, m03, m10, m11 = 1, m12, m13, m20, m21, m22 = 1, m23, m30, m31, m32, m33 = 1;

	public Matrix4f()
	{
	}

	public Matrix4f(Matrix4f m)
	{
		set(m);
	}

	public Matrix4f set(Matrix4f m)
	{
		m00 = m.m00; m01 = m.m01; m02 = m.m02; m03 = m.m03;
		m10 = m.m10; m11 = m.m11; m12 = m.m12; m13 = m.m13;
		m20 = m.m20; m21 = m.m21; m22 = m.m22; m23 = m.m23;
		m30 = m.m30; m31 = m.m31; m32 = m.m32; m33 = m.m33;
		return this;
	}

	/**
	 * this = this * m
	 */
	public Matrix4f mul(Matrix4f m)
	{
		Matrix4f a = new Matrix4f(this);
		m00 = a.m00 * m.m00 + a.m10 * m.m01 + a.m20 * m.m02 + a.m30 * m.m03;
		m01 = a.m01 * m.m00 + a.m11 * m.m01 + a.m21 * m.m02 + a.m31 * m.m03;
		m02 = a.m02 * m.m00 + a.m12 * m.m01 + a.m22 * m.m02 + a.m32 * m.m03;
		m03 = a.m03 * m.m00 + a.m13 * m.m01 + a.m23 * m.m02 + a.m33 * m.m03;
		m10 = a.m00 * m.m10 + a.m10 * m.m11 + a.m20 * m.m12 + a.m30 * m.m13;
		m11 = a.m01 * m.m10 + a.m11 * m.m11 + a.m21 * m.m12 + a.m31 * m.m13;
		m12 = a.m02 * m.m10 + a.m12 * m.m11 + a.m22 * m.m12 + a.m32 * m.m13;
		m13 = a.m03 * m.m10 + a.m13 * m.m11 + a.m23 * m.m12 + a.m33 * m.m13;
		m20 = a.m00 * m.m20 + a.m10 * m.m21 + a.m20 * m.m22 + a.m30 * m.m23;
		m21 = a.m01 * m.m20 + a.m11 * m.m21 + a.m21 * m.m22 + a.m31 * m.m23;
		m22 = a.m02 * m.m20 + a.m12 * m.m21 + a.m22 * m.m22 + a.m32 * m.m23;
		m23 = a.m03 * m.m20 + a.m13 * m.m21 + a.m23 * m.m22 + a.m33 * m.m23;
		m30 = a.m00 * m.m30 + a.m10 * m.m31 + a.m20 * m.m32 + a.m30 * m.m33;
		m31 = a.m01 * m.m30 + a.m11 * m.m31 + a.m21 * m.m32 + a.m31 * m.m33;
		m32 = a.m02 * m.m30 + a.m12 * m.m31 + a.m22 * m.m32 + a.m32 * m.m33;
		m33 = a.m03 * m.m30 + a.m13 * m.m31 + a.m23 * m.m32 + a.m33 * m.m33;
		return this;
	}

	public Matrix4f translate(float x, float y, float z)
	{
		m30 += m00 * x + m10 * y + m20 * z;
		m31 += m01 * x + m11 * y + m21 * z;
		m32 += m02 * x + m12 * y + m22 * z;
		m33 += m03 * x + m13 * y + m23 * z;
		return this;
	}

	public Matrix4f scale(float x, float y, float z)
	{
		m00 *= x; m01 *= x; m02 *= x; m03 *= x;
		m10 *= y; m11 *= y; m12 *= y; m13 *= y;
		m20 *= z; m21 *= z; m22 *= z; m23 *= z;
		return this;
	}

	public Matrix4f scale(float s)
	{
		return scale(s, s, s);
	}

	public Matrix4f rotateX(float angle)
	{
		Matrix4f r = new Matrix4f();
		float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
		r.m11 = c; r.m12 = s; r.m21 = -s; r.m22 = c;
		return mul(r);
	}

	public Matrix4f rotateY(float angle)
	{
		Matrix4f r = new Matrix4f();
		float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
		r.m00 = c; r.m02 = -s; r.m20 = s; r.m22 = c;
		return mul(r);
	}

	public Matrix4f rotateZ(float angle)
	{
		Matrix4f r = new Matrix4f();
		float c = (float) Math.cos(angle), s = (float) Math.sin(angle);
		r.m00 = c; r.m01 = s; r.m10 = -s; r.m11 = c;
		return mul(r);
	}

	public Matrix4f rotate(Quaternionf q)
	{
		Matrix4f r = new Matrix4f();
		float xx = q.x * q.x, yy = q.y * q.y, zz = q.z * q.z;
		float xy = q.x * q.y, xz = q.x * q.z, yz = q.y * q.z, wx = q.w * q.x, wy = q.w * q.y, wz = q.w * q.z;
		r.m00 = 1 - 2 * (yy + zz); r.m01 = 2 * (xy + wz); r.m02 = 2 * (xz - wy);
		r.m10 = 2 * (xy - wz); r.m11 = 1 - 2 * (xx + zz); r.m12 = 2 * (yz + wx);
		r.m20 = 2 * (xz + wy); r.m21 = 2 * (yz - wx); r.m22 = 1 - 2 * (xx + yy);
		return mul(r);
	}

	/**
	 * Transforms the point v (w = 1) in place.
	 */
	public Vector3f transformPosition(Vector3f v)
	{
		return v.set(m00 * v.x + m10 * v.y + m20 * v.z + m30, m01 * v.x + m11 * v.y + m21 * v.z + m31, m02 * v.x + m12 * v.y + m22 * v.z + m32);
	}

	/**
	 * The 16 values by columns, as OpenGL reads them.
	 */
	public float[] get(float[] dest)
	{
		float[] v = { m00, m01, m02, m03, m10, m11, m12, m13, m20, m21, m22, m23, m30, m31, m32, m33 };
		System.arraycopy(v, 0, dest, 0, 16);
		return dest;
	}

	public Matrix4f set(float[] src)
	{
		m00 = src[0]; m01 = src[1]; m02 = src[2]; m03 = src[3];
		m10 = src[4]; m11 = src[5]; m12 = src[6]; m13 = src[7];
		m20 = src[8]; m21 = src[9]; m22 = src[10]; m23 = src[11];
		m30 = src[12]; m31 = src[13]; m32 = src[14]; m33 = src[15];
		return this;
	}
}
