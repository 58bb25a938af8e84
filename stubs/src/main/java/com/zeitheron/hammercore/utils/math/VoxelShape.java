// Stand-in for the library class com.zeitheron.hammercore.utils.math.VoxelShape (only what the mod uses).
package com.zeitheron.hammercore.utils.math;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import com.zeitheron.hammercore.utils.AABBUtils;

import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;

/** A union of boxes; whole-block boxes merge so only the outline of the union remains. */
public class VoxelShape
{
	private final Set<BlockPos> cells = new HashSet<>();
	private final List<AxisAlignedBB> others = new ArrayList<>();

	public static VoxelShape start()
	{
		return new VoxelShape();
	}

	public VoxelShape add(AxisAlignedBB box)
	{
		int x = (int) Math.floor(box.field_72340_a), y = (int) Math.floor(box.field_72338_b), z = (int) Math.floor(box.field_72339_c);
		if(box.field_72340_a == x && box.field_72338_b == y && box.field_72339_c == z && box.field_72336_d == x + 1 && box.field_72337_e == y + 1 && box.field_72334_f == z + 1)
			cells.add(new BlockPos(x, y, z));
		else
			others.add(box);
		return this;
	}

	public List<AABBUtils.Line> asLines()
	{
		List<AABBUtils.Line> lines = new ArrayList<>();
		Set<String> seen = new HashSet<>();
		for(BlockPos c : cells)
			for(int axis = 0; axis < 3; ++axis)
				for(int i = 0; i < 2; ++i)
					for(int j = 0; j < 2; ++j)
					{
						// the unit edge along the axis, at offsets i/j on the two other axes
						int[] o = { c.func_177958_n(), c.func_177956_o(), c.func_177952_p() };
						int u = (axis + 1) % 3, v = (axis + 2) % 3;
						o[u] += i;
						o[v] += j;
						if(!seen.add(axis + ":" + o[0] + "," + o[1] + "," + o[2]))
							continue;
						boolean[] around = new boolean[4];
						int n = 0;
						for(int k = 0; k < 4; ++k)
						{
							int[] p = o.clone();
							p[u] -= k & 1;
							p[v] -= k >> 1;
							if(around[k] = cells.contains(new BlockPos(p[0], p[1], p[2])))
								++n;
						}
						if(n == 1 || n == 3 || (n == 2 && around[0] == around[3]))
						{
							int[] e = o.clone();
							e[axis] += 1;
							lines.add(new AABBUtils.Line(new Vec3d(o[0], o[1], o[2]), new Vec3d(e[0], e[1], e[2])));
						}
					}
		for(AxisAlignedBB b : others)
		{
			double[] xs = { b.field_72340_a, b.field_72336_d }, ys = { b.field_72338_b, b.field_72337_e }, zs = { b.field_72339_c, b.field_72334_f };
			for(double y : ys)
				for(double z : zs)
					lines.add(new AABBUtils.Line(new Vec3d(xs[0], y, z), new Vec3d(xs[1], y, z)));
			for(double x : xs)
				for(double z : zs)
					lines.add(new AABBUtils.Line(new Vec3d(x, ys[0], z), new Vec3d(x, ys[1], z)));
			for(double x : xs)
				for(double y : ys)
					lines.add(new AABBUtils.Line(new Vec3d(x, y, zs[0]), new Vec3d(x, y, zs[1])));
		}
		return lines;
	}
}
