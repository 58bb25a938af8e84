/*
 * Holds an immutable axis-aligned block box and answers containment queries for both blocks and
 * 16-block cubes. The box is grown one position at a time with include, and each call returns a
 * new range. It round-trips through a six-int array in min-then-max order.
 */
package org.evralor.terraria.utils.forge;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.BlockPos;

/**
 * An inclusive box of block positions; empty when min exceeds max on any axis.
 */
public final class BlockRange
{
	public final int minX, minY, minZ, maxX, maxY, maxZ;

	public BlockRange(int minX, int minY, int minZ, int maxX, int maxY, int maxZ)
	{
		this.minX = minX;
		this.minY = minY;
		this.minZ = minZ;
		this.maxX = maxX;
		this.maxY = maxY;
		this.maxZ = maxZ;
	}

	public static BlockRange empty()
	{
		// With max below min on every axis, isEmpty is true.
		return new BlockRange(0, 0, 0, -1, -1, -1);
	}

	public static BlockRange create(int[] data)
	{
		// A null or short array yields the empty range instead of failing.
		if(data == null || data.length < 6) return empty();
		return new BlockRange(data[0], data[1], data[2], data[3], data[4], data[5]);
	}

	public int[] serialize()
	{
		return new int[] { minX, minY, minZ, maxX, maxY, maxZ };
	}

	public boolean isEmpty()
	{
		return minX > maxX || minY > maxY || minZ > maxZ;
	}

	public BlockRange include(BlockPos pos)
	{
		int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
		// Growing an empty range starts a one-block box at pos, so the placeholder bounds of the
		// empty range never leak in.
		if(isEmpty()) return new BlockRange(x, y, z, x, y, z);
		// For example, including (5, 2, -3) in (0,0,0 -> 4,4,4) gives (0,0,-3 -> 5,4,4).
		return new BlockRange(Math.min(minX, x), Math.min(minY, y), Math.min(minZ, z), Math.max(maxX, x), Math.max(maxY, y), Math.max(maxZ, z));
	}

	public boolean contains(BlockPos pos)
	{
		int x = pos.func_177958_n(), y = pos.func_177956_o(), z = pos.func_177952_p();
		return x >= minX && x <= maxX && y >= minY && y <= maxY && z >= minZ && z <= maxZ;
	}

	public boolean containsCube(int cubeX, int cubeY, int cubeZ)
	{
		if(isEmpty()) return false;
		// The arithmetic shift floors, so block -1 falls in cube -1 and block 15 in cube 0.
		return cubeX >= (minX >> 4) && cubeX <= (maxX >> 4) && cubeY >= (minY >> 4) && cubeY <= (maxY >> 4) && cubeZ >= (minZ >> 4) && cubeZ <= (maxZ >> 4);
	}

	public boolean contains(CubePos pos)
	{
		return containsCube(pos.getX(), pos.getY(), pos.getZ());
	}

	/**
	 * Every cube the range touches, x outermost, then y, then z.
	 */
	public List<CubePos> allCubes()
	{
		List<CubePos> cubes = new ArrayList<>();
		// An empty range touches no cube, even though shifting its bounds would give cube 0 to
		// cube -1.
		if(isEmpty()) return cubes;
		for(int x = minX >> 4; x <= maxX >> 4; ++x)
			for(int y = minY >> 4; y <= maxY >> 4; ++y)
				for(int z = minZ >> 4; z <= maxZ >> 4; ++z)
					cubes.add(new CubePos(x, y, z));
		return cubes;
	}

	@Override
	public String toString()
	{
		return "BlockRange[" + minX + "," + minY + "," + minZ + " -> " + maxX + "," + maxY + "," + maxZ + "]";
	}
}
