/*
 * Looks up the wire data that each cube of a cubic world keeps, and answers three questions from
 * it: which cube holds a block, which wires a block carries, and whether a block has any wires at
 * all. getWireBundle and isWirePresent both go through getCube, so outside a cubic world they see
 * no wires rather than failing. rayTraceWires walks the blocks along a line segment in the order
 * the segment crosses them. It calls isWirePresent on each block and stops at the first block that
 * has wires.
 */
package org.evralor.terraria.common.data.world.wires;

import javax.annotation.Nullable;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

import org.evralor.terraria.common.data.world.cube.CubeDataTC;
import org.evralor.terraria.common.data.world.cube.impl.CubeWireData;

/**
 * Access to the wires of a world, which each cube keeps in its CubeWireData.
 */
public class WorldWireManager
{
	/**
	 * The wire data of the cube holding pos; null outside a cubic world.
	 */
	@Nullable
	public static CubeWireData getCube(World world, BlockPos pos)
	{
		CubeDataTC cd = world != null ? CubeDataTC.get(world, pos) : null;
		return cd != null ? cd.wires() : null;
	}

	/**
	 * Never null: the empty bundle where there are no wires.
	 */
	public static WireBundle getWireBundle(World world, BlockPos pos)
	{
		CubeWireData cube = getCube(world, pos);
		return cube != null ? cube.getBundle(pos) : WireBundle.EmptyBundle.instance;
	}

	public static boolean isWirePresent(World world, BlockPos pos)
	{
		CubeWireData cube = getCube(world, pos);
		return cube != null && cube.isWirePresent(pos);
	}

	/**
	 * Walks the blocks the segment passes through, in order, and stops at the first one holding
	 * wires.
	 */
	@Nullable
	public static WireTraceResult rayTraceWires(World world, Vec3d start, Vec3d end)
	{
		Vec3d dir = end.func_178788_d(start);
		double len = dir.func_72433_c();
		// A segment of zero length has no direction to walk, so it gives no hit. Scaling by 1/len
		// below makes t a distance in blocks along the segment.
		if(len <= 0) return null;
		dir = dir.func_186678_a(1D / len);

		// Flooring the start point gives the block that contains it, including for negative
		// coordinates: -0.5 floors to -1.
		int x = MathHelper.func_76128_c(start.field_72450_a), y = MathHelper.func_76128_c(start.field_72448_b), z = MathHelper.func_76128_c(start.field_72449_c);
		// A zero component still gets a step of -1, but its tMax is infinite, so the walk never
		// steps along that axis.
		int stepX = dir.field_72450_a > 0 ? 1 : -1, stepY = dir.field_72448_b > 0 ? 1 : -1, stepZ = dir.field_72449_c > 0 ? 1 : -1;
		// Distance along the ray needed to cross one whole block on this axis. A direction x of
		// 0.5 gives 2.
		double tDeltaX = dir.field_72450_a != 0 ? Math.abs(1D / dir.field_72450_a) : Double.POSITIVE_INFINITY;
		double tDeltaY = dir.field_72448_b != 0 ? Math.abs(1D / dir.field_72448_b) : Double.POSITIVE_INFINITY;
		double tDeltaZ = dir.field_72449_c != 0 ? Math.abs(1D / dir.field_72449_c) : Double.POSITIVE_INFINITY;
		// Distance to the first block boundary on this axis. A start x of 2.3 moving +x with
		// direction x 1 gives (3 - 2.3) * 1 = 0.7.
		double tMaxX = dir.field_72450_a != 0 ? ((stepX > 0 ? x + 1 - start.field_72450_a : start.field_72450_a - x) * tDeltaX) : Double.POSITIVE_INFINITY;
		double tMaxY = dir.field_72448_b != 0 ? ((stepY > 0 ? y + 1 - start.field_72448_b : start.field_72448_b - y) * tDeltaY) : Double.POSITIVE_INFINITY;
		double tMaxZ = dir.field_72449_c != 0 ? ((stepZ > 0 ? z + 1 - start.field_72449_c : start.field_72449_c - z) * tDeltaZ) : Double.POSITIVE_INFINITY;

		// No face is crossed to reach the starting block, so it reports UP.
		EnumFacing side = EnumFacing.UP;
		double t = 0;
		// Only blocks entered within the segment's length are checked. A boundary crossed at t =
		// len still counts.
		while(t <= len)
		{
			BlockPos pos = new BlockPos(x, y, z);
			if(isWirePresent(world, pos))
				return new WireTraceResult(pos, side, start.func_72441_c(dir.field_72450_a * t, dir.field_72448_b * t, dir.field_72449_c * t));
			// On a tie between X and another axis, the Y or Z branch runs. An X/Y tie steps Y
			// first.
			if(tMaxX < tMaxY && tMaxX < tMaxZ)
			{
				t = tMaxX;
				tMaxX += tDeltaX;
				x += stepX;
				// Moving toward +x enters the next block through its west face; moving toward -x
				// enters through its east face.
				side = stepX > 0 ? EnumFacing.WEST : EnumFacing.EAST;
			} else if(tMaxY < tMaxZ)
			{
				t = tMaxY;
				tMaxY += tDeltaY;
				y += stepY;
				side = stepY > 0 ? EnumFacing.DOWN : EnumFacing.UP;
			} else
			{
				t = tMaxZ;
				tMaxZ += tDeltaZ;
				z += stepZ;
				side = stepZ > 0 ? EnumFacing.NORTH : EnumFacing.SOUTH;
			}
		}
		return null;
	}
}
