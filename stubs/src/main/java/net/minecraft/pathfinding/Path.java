// Stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.Path (host class; only what the mod calls).
package net.minecraft.pathfinding;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.Vec3d;

public class Path
{
	private final PathPoint[] points;
	private int currentPathIndex;
	private int pathLength;

	public Path(PathPoint[] pathpoints)
	{
		points = pathpoints;
		pathLength = pathpoints.length;
	}

	public void func_75875_a()
	{
		++currentPathIndex;
	}

	public boolean func_75879_b()
	{
		return currentPathIndex >= pathLength;
	}

	public PathPoint func_75877_a(int index)
	{
		return points[index];
	}

	public int func_75874_d()
	{
		return pathLength;
	}

	public int func_75873_e()
	{
		return currentPathIndex;
	}

	public Vec3d func_75881_a(Entity entityIn, int index)
	{
		PathPoint p = points[index];
		double half = (int) (entityIn.field_70130_N + 1.0F) * 0.5D;
		return new Vec3d(p.field_75839_a + half, p.field_75837_b, p.field_75838_c + half);
	}

	public Vec3d func_75878_a(Entity entityIn)
	{
		return func_75881_a(entityIn, currentPathIndex);
	}
}
