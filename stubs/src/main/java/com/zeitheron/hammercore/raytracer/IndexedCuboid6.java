// Stand-in for the library class com.zeitheron.hammercore.raytracer.IndexedCuboid6 (only what the mod uses).
package com.zeitheron.hammercore.raytracer;

import com.zeitheron.hammercore.utils.math.vec.Cuboid6;

/** A cuboid carrying data (an integer id becomes the hit's subHit). */
public class IndexedCuboid6
		extends Cuboid6
{
	public final Object data;

	public IndexedCuboid6(Object data, Cuboid6 box)
	{
		super(box.minX, box.minY, box.minZ, box.maxX, box.maxY, box.maxZ);
		this.data = data;
	}
}
