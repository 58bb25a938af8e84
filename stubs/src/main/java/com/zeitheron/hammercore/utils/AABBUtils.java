// Stand-in for the library class com.zeitheron.hammercore.utils.AABBUtils (only what the mod uses).
package com.zeitheron.hammercore.utils;

import java.util.Random;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.Vec3d;

public class AABBUtils
{
	public static Vec3d getCenter(AxisAlignedBB aabb)
	{
		return new Vec3d((aabb.field_72340_a + aabb.field_72336_d) / 2D, (aabb.field_72338_b + aabb.field_72337_e) / 2D, (aabb.field_72339_c + aabb.field_72334_f) / 2D);
	}

	public static Vec3d randomPosWithin(AxisAlignedBB aabb, Random rand)
	{
		return new Vec3d(aabb.field_72340_a + (aabb.field_72336_d - aabb.field_72340_a) * rand.nextDouble(), aabb.field_72338_b + (aabb.field_72337_e - aabb.field_72338_b) * rand.nextDouble(), aabb.field_72339_c + (aabb.field_72334_f - aabb.field_72339_c) * rand.nextDouble());
	}

	/** A segment between two points. */
	public static class Line
	{
		public final Vec3d a, b;

		public Line(Vec3d a, Vec3d b)
		{
			this.a = a;
			this.b = b;
		}
	}
}
