// Stand-in for Minecraft 1.12.2's net.minecraft.pathfinding.PathPoint (host class; only what the mod calls).
package net.minecraft.pathfinding;

import net.minecraft.util.math.MathHelper;

public class PathPoint
{
	public final int field_75839_a;
	public final int field_75837_b;
	public final int field_75838_c;

	public PathPoint(int x, int y, int z)
	{
		field_75839_a = x;
		field_75837_b = y;
		field_75838_c = z;
	}

	@Override
	public boolean equals(Object o)
	{
		if(!(o instanceof PathPoint))
			return false;
		PathPoint p = (PathPoint) o;
		return p.field_75839_a == field_75839_a && p.field_75837_b == field_75837_b && p.field_75838_c == field_75838_c;
	}

	@Override
	public int hashCode()
	{
		// This stub lacks Minecraft's two sign bits, so x = 5 and x = -32763 hash alike.
		return (field_75837_b & 255) | (field_75839_a & 32767) << 8 | (field_75838_c & 32767) << 24;
	}

	@Override
	public String toString()
	{
		return field_75839_a + ", " + field_75837_b + ", " + field_75838_c;
	}
}
