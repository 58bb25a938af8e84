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

	@Override
	public String toString()
	{
		return "Vector3(" + x + ", " + y + ", " + z + ")";
	}
}
