package org.evralor.terraria.utils.math;

import net.minecraft.util.math.Vec3d;

/**
 * A float vector that is also a Vec3d, so it can be passed wherever a position is taken. The
 * components read as r, g, b when the vector holds a color.
 */
public class Vector3
		extends Vec3d
{
	public static final Vector3 ZERO = new Vector3(0F, 0F, 0F), ONE = new Vector3(1F, 1F, 1F);
	
	/**
	 * The Vec3d components as floats, set once.
	 */
	public final float r, g, b;
	
	public Vector3(float r, float g, float b)
	{
		super(r, g, b);
		this.r = r;
		this.g = g;
		this.b = b;
	}
	
	public static Vector3 lerp(Vec3d a, Vec3d b, float slide)
	{
		// Accepts any Vec3d and narrows the result to float; slide 0 gives a, 1 gives b, 0.5 the
		// midpoint.
		return new Vector3((float) (a.field_72450_a + (b.field_72450_a - a.field_72450_a) * slide), (float) (a.field_72448_b + (b.field_72448_b - a.field_72448_b) * slide), (float) (a.field_72449_c + (b.field_72449_c - a.field_72449_c) * slide));
	}
}
