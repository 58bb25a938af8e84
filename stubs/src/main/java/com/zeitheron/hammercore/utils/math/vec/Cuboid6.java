// Stand-in for the library class com.zeitheron.hammercore.utils.math.vec.Cuboid6 (only what the mod uses).
package com.zeitheron.hammercore.utils.math.vec;

import net.minecraft.util.math.AxisAlignedBB;

public class Cuboid6
{
	public double minX, minY, minZ, maxX, maxY, maxZ;

	public Cuboid6(double minX, double minY, double minZ, double maxX, double maxY, double maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public Cuboid6(AxisAlignedBB bb)
	{
		this(bb.field_72340_a, bb.field_72338_b, bb.field_72339_c, bb.field_72336_d, bb.field_72337_e, bb.field_72334_f);
	}

	public AxisAlignedBB aabb()
	{
		return new AxisAlignedBB(minX, minY, minZ, maxX, maxY, maxZ);
	}
}
