// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.AxisAlignedBB (host class; only what the mod calls).
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class AxisAlignedBB
{
	public final double field_72340_a;
	public final double field_72338_b;
	public final double field_72339_c;
	public final double field_72336_d;
	public final double field_72337_e;
	public final double field_72334_f;
	public final double minX, minY, minZ, maxX, maxY, maxZ;

	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		field_72340_a = Math.min(x1, x2);
		field_72338_b = Math.min(y1, y2);
		field_72339_c = Math.min(z1, z2);
		field_72336_d = Math.max(x1, x2);
		field_72337_e = Math.max(y1, y2);
		field_72334_f = Math.max(z1, z2);
		minX = field_72340_a;
		minY = field_72338_b;
		minZ = field_72339_c;
		maxX = field_72336_d;
		maxY = field_72337_e;
		maxZ = field_72334_f;
	}

	public AxisAlignedBB(BlockPos pos)
	{
		this(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n() + 1, pos.func_177956_o() + 1, pos.func_177952_p() + 1);
	}

	public AxisAlignedBB(BlockPos a, BlockPos b)
	{
		this(a.func_177958_n(), a.func_177956_o(), a.func_177952_p(), b.func_177958_n(), b.func_177956_o(), b.func_177952_p());
	}

	public AxisAlignedBB(Vec3d a, Vec3d b)
	{
		this(a.field_72450_a, a.field_72448_b, a.field_72449_c, b.field_72450_a, b.field_72448_b, b.field_72449_c);
	}

	public AxisAlignedBB func_72321_a(double x, double y, double z)
	{
		double x1 = field_72340_a, y1 = field_72338_b, z1 = field_72339_c, x2 = field_72336_d, y2 = field_72337_e, z2 = field_72334_f;
		if(x < 0)
			x1 += x;
		else
			x2 += x;
		if(y < 0)
			y1 += y;
		else
			y2 += y;
		if(z < 0)
			z1 += z;
		else
			z2 += z;
		return new AxisAlignedBB(x1, y1, z1, x2, y2, z2);
	}

	public AxisAlignedBB func_72314_b(double x, double y, double z)
	{
		return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB func_186662_g(double v)
	{
		return func_72314_b(v, v, v);
	}

	public AxisAlignedBB func_111270_a(AxisAlignedBB o)
	{
		return new AxisAlignedBB(Math.min(field_72340_a, o.field_72340_a), Math.min(field_72338_b, o.field_72338_b), Math.min(field_72339_c, o.field_72339_c), Math.max(field_72336_d, o.field_72336_d), Math.max(field_72337_e, o.field_72337_e), Math.max(field_72334_f, o.field_72334_f));
	}

	public AxisAlignedBB func_72317_d(double x, double y, double z)
	{
		return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
	}

	public AxisAlignedBB func_186670_a(BlockPos pos)
	{
		return func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}

	public AxisAlignedBB func_191194_a(Vec3d v)
	{
		return func_72317_d(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public double func_72316_a(AxisAlignedBB o, double off)
	{
		if(o.field_72337_e > field_72338_b && o.field_72338_b < field_72337_e && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f)
		{
			if(off > 0 && o.field_72336_d <= field_72340_a)
				off = Math.min(off, field_72340_a - o.field_72336_d);
			else if(off < 0 && o.field_72340_a >= field_72336_d)
				off = Math.max(off, field_72336_d - o.field_72340_a);
		}
		return off;
	}

	public double func_72323_b(AxisAlignedBB o, double off)
	{
		if(o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d && o.field_72334_f > field_72339_c && o.field_72339_c < field_72334_f)
		{
			if(off > 0 && o.field_72337_e <= field_72338_b)
				off = Math.min(off, field_72338_b - o.field_72337_e);
			else if(off < 0 && o.field_72338_b >= field_72337_e)
				off = Math.max(off, field_72337_e - o.field_72338_b);
		}
		return off;
	}

	public double func_72322_c(AxisAlignedBB o, double off)
	{
		if(o.field_72336_d > field_72340_a && o.field_72340_a < field_72336_d && o.field_72337_e > field_72338_b && o.field_72338_b < field_72337_e)
		{
			if(off > 0 && o.field_72334_f <= field_72339_c)
				off = Math.min(off, field_72339_c - o.field_72334_f);
			else if(off < 0 && o.field_72339_c >= field_72334_f)
				off = Math.max(off, field_72334_f - o.field_72339_c);
		}
		return off;
	}

	public boolean func_72326_a(AxisAlignedBB o)
	{
		return func_186668_a(o.field_72340_a, o.field_72338_b, o.field_72339_c, o.field_72336_d, o.field_72337_e, o.field_72334_f);
	}

	public boolean func_186668_a(double x1, double y1, double z1, double x2, double y2, double z2)
	{
		return field_72340_a < x2 && field_72336_d > x1 && field_72338_b < y2 && field_72337_e > y1 && field_72339_c < z2 && field_72334_f > z1;
	}

	public boolean func_72318_a(Vec3d v)
	{
		return v.field_72450_a > field_72340_a && v.field_72450_a < field_72336_d && v.field_72448_b > field_72338_b && v.field_72448_b < field_72337_e && v.field_72449_c > field_72339_c && v.field_72449_c < field_72334_f;
	}

	public double func_72320_b()
	{
		return (field_72336_d - field_72340_a + field_72337_e - field_72338_b + field_72334_f - field_72339_c) / 3.0D;
	}

	public RayTraceResult func_72327_a(Vec3d from, Vec3d to)
	{
		Vec3d best = null;
		EnumFacing side = null;
		Vec3d[] hits = { from.func_72429_b(to, field_72340_a), from.func_72429_b(to, field_72336_d), from.func_72435_c(to, field_72338_b), from.func_72435_c(to, field_72337_e), from.func_72434_d(to, field_72339_c), from.func_72434_d(to, field_72334_f) };
		EnumFacing[] sides = { EnumFacing.WEST, EnumFacing.EAST, EnumFacing.DOWN, EnumFacing.UP, EnumFacing.NORTH, EnumFacing.SOUTH };
		for(int i = 0; i < 6; ++i)
		{
			Vec3d h = hits[i];
			if(h == null)
				continue;
			boolean in = i < 2 ? inYZ(h) : i < 4 ? inXZ(h) : inXY(h);
			if(in && (best == null || from.func_72436_e(h) < from.func_72436_e(best)))
			{
				best = h;
				side = sides[i];
			}
		}
		return best == null ? null : new RayTraceResult(best, side);
	}

	private boolean inYZ(Vec3d v)
	{
		return v.field_72448_b >= field_72338_b && v.field_72448_b <= field_72337_e && v.field_72449_c >= field_72339_c && v.field_72449_c <= field_72334_f;
	}

	private boolean inXZ(Vec3d v)
	{
		return v.field_72450_a >= field_72340_a && v.field_72450_a <= field_72336_d && v.field_72449_c >= field_72339_c && v.field_72449_c <= field_72334_f;
	}

	private boolean inXY(Vec3d v)
	{
		return v.field_72450_a >= field_72340_a && v.field_72450_a <= field_72336_d && v.field_72448_b >= field_72338_b && v.field_72448_b <= field_72337_e;
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof AxisAlignedBB))
			return false;
		AxisAlignedBB b = (AxisAlignedBB) o;
		// Bounds are compared with ==, so 0.0 matches -0.0 and NaN matches nothing; Minecraft
		// compares each bound with Double.compare, which tells the two zeros apart and lets NaN
		// equal NaN.
		return b.field_72340_a == field_72340_a && b.field_72338_b == field_72338_b && b.field_72339_c == field_72339_c && b.field_72336_d == field_72336_d && b.field_72337_e == field_72337_e && b.field_72334_f == field_72334_f;
	}

	@Override
	public int hashCode()
	{
		return java.util.Arrays.hashCode(new double[] { field_72340_a, field_72338_b, field_72339_c, field_72336_d, field_72337_e, field_72334_f });
	}

	@Override
	public String toString()
	{
		return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
	}

	public boolean intersects(AxisAlignedBB o)
	{
		return func_72326_a(o);
	}
}
