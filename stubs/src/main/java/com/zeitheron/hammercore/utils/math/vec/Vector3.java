// Stand-in for the library class com.zeitheron.hammercore.utils.math.vec.Vector3 (only what the mod uses).
package com.zeitheron.hammercore.utils.math.vec;

import net.minecraft.util.math.Vec3d;

public class Vector3
{
	public double x, y, z;

	public Vector3(double x, double y, double z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vector3(Vec3d v)
	{
		this(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public Vec3d vec3()
	{
		return new Vec3d(x, y, z);
	}

	public static Vector3 lerp(Vec3d a, Vec3d b, float progress)
	{
		return new Vector3(a.field_72450_a + (b.field_72450_a - a.field_72450_a) * progress, a.field_72448_b + (b.field_72448_b - a.field_72448_b) * progress, a.field_72449_c + (b.field_72449_c - a.field_72449_c) * progress);
	}

	@Override
	public String toString()
	{
		return "Vector3(" + x + ", " + y + ", " + z + ")";
	}
}
