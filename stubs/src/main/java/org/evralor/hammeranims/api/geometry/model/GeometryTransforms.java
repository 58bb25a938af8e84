// Stand-in for the hammeranims mod's org.evralor.hammeranims.api.geometry.model.GeometryTransforms (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammeranims.api.geometry.model;

import net.minecraft.util.math.Vec3d;

/**
 * A bone's offset from its rest: rotation in degrees, position in pixels, scale as a factor.
 */
public class GeometryTransforms
{
	public Vec3d rotation = Vec3d.field_186680_a;
	public Vec3d position = Vec3d.field_186680_a;
	public Vec3d scale = new Vec3d(1, 1, 1);
}
