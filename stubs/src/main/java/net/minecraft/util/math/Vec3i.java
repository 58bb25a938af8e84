// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.Vec3i (host class; only what the mod calls).
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i>
{
	private final int x, y, z;

	public Vec3i(int x, int y, int z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Vec3i(double x, double y, double z)
	{
		this(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z));
	}

	public int func_177958_n()
	{
		return x;
	}

	public int func_177956_o()
	{
		return y;
	}

	public int func_177952_p()
	{
		return z;
	}

	public Vec3i func_177955_d(Vec3i v)
	{
		return new Vec3i(func_177956_o() * v.func_177952_p() - func_177952_p() * v.func_177956_o(), func_177952_p() * v.func_177958_n() - func_177958_n() * v.func_177952_p(), func_177958_n() * v.func_177956_o() - func_177956_o() * v.func_177958_n());
	}

	public double func_185332_f(int x, int y, int z)
	{
		return Math.sqrt(func_177954_c(x, y, z));
	}

	public double func_177954_c(double x, double y, double z)
	{
		double dx = func_177958_n() - x, dy = func_177956_o() - y, dz = func_177952_p() - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_177957_d(double x, double y, double z)
	{
		return func_177954_c(x - 0.5D, y - 0.5D, z - 0.5D);
	}

	public double func_177951_i(Vec3i v)
	{
		return func_177954_c(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof Vec3i))
			return false;
		Vec3i v = (Vec3i) o;
		return func_177958_n() == v.func_177958_n() && func_177956_o() == v.func_177956_o() && func_177952_p() == v.func_177952_p();
	}

	@Override
	public int hashCode()
	{
		return (func_177956_o() + func_177952_p() * 31) * 31 + func_177958_n();
	}

	@Override
	public int compareTo(Vec3i o)
	{
		if(func_177956_o() != o.func_177956_o())
			return Integer.compare(func_177956_o(), o.func_177956_o());
		if(func_177952_p() != o.func_177952_p())
			return Integer.compare(func_177952_p(), o.func_177952_p());
		return Integer.compare(func_177958_n(), o.func_177958_n());
	}

	@Override
	public String toString()
	{
		// This prints {x=1, y=2, z=3} with no class name; Minecraft's prints through Guava's
		// toStringHelper, as Vec3i{x=1, y=2, z=3}.
		return "{x=" + func_177958_n() + ", y=" + func_177956_o() + ", z=" + func_177952_p() + "}";
	}

	public int getX()
	{
		return func_177958_n();
	}

	public int getY()
	{
		return func_177956_o();
	}

	public int getZ()
	{
		return func_177952_p();
	}
}
