// Stand-in for Minecraft 1.12.2's net.minecraft.util.math.Vec3d (host class; only what the mod calls).
package net.minecraft.util.math;

public class Vec3d
{
	public static final Vec3d field_186680_a = new Vec3d(0, 0, 0);
	public final double field_72450_a;
	public final double field_72448_b;
	public final double field_72449_c;
	public final double x;
	public final double y;
	public final double z;

	public Vec3d(double x, double y, double z)
	{
		field_72450_a = x == -0.0D ? 0.0D : x;
		field_72448_b = y == -0.0D ? 0.0D : y;
		field_72449_c = z == -0.0D ? 0.0D : z;
		this.x = field_72450_a;
		this.y = field_72448_b;
		this.z = field_72449_c;
	}

	public Vec3d(Vec3i v)
	{
		this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p());
	}

	public Vec3d func_72432_b()
	{
		double d = Math.sqrt(field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c);
		return d < 1.0E-4D ? field_186680_a : new Vec3d(field_72450_a / d, field_72448_b / d, field_72449_c / d);
	}

	public double func_72430_b(Vec3d v)
	{
		return field_72450_a * v.field_72450_a + field_72448_b * v.field_72448_b + field_72449_c * v.field_72449_c;
	}

	public Vec3d func_72431_c(Vec3d v)
	{
		return new Vec3d(field_72448_b * v.field_72449_c - field_72449_c * v.field_72448_b, field_72449_c * v.field_72450_a - field_72450_a * v.field_72449_c, field_72450_a * v.field_72448_b - field_72448_b * v.field_72450_a);
	}

	public Vec3d func_178788_d(Vec3d v)
	{
		return func_178786_a(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public Vec3d func_178786_a(double x, double y, double z)
	{
		return func_72441_c(-x, -y, -z);
	}

	public Vec3d func_178787_e(Vec3d v)
	{
		return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public Vec3d func_72441_c(double x, double y, double z)
	{
		return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z);
	}

	public double func_72438_d(Vec3d v)
	{
		return Math.sqrt(func_72436_e(v));
	}

	public double func_72436_e(Vec3d v)
	{
		return func_186679_c(v.field_72450_a, v.field_72448_b, v.field_72449_c);
	}

	public double func_186679_c(double x, double y, double z)
	{
		double dx = x - field_72450_a, dy = y - field_72448_b, dz = z - field_72449_c;
		return dx * dx + dy * dy + dz * dz;
	}

	public Vec3d func_186678_a(double f)
	{
		return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f);
	}

	public double func_72433_c()
	{
		return Math.sqrt(func_189985_c());
	}

	public double func_189985_c()
	{
		return field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c;
	}

	public Vec3d func_72429_b(Vec3d v, double x)
	{
		double d = v.field_72450_a - field_72450_a;
		if(d * d < 1.0E-7D)
			return null;
		double t = (x - field_72450_a) / d;
		return t >= 0 && t <= 1 ? new Vec3d(field_72450_a + d * t, field_72448_b + (v.field_72448_b - field_72448_b) * t, field_72449_c + (v.field_72449_c - field_72449_c) * t) : null;
	}

	public Vec3d func_72435_c(Vec3d v, double y)
	{
		double d = v.field_72448_b - field_72448_b;
		if(d * d < 1.0E-7D)
			return null;
		double t = (y - field_72448_b) / d;
		return t >= 0 && t <= 1 ? new Vec3d(field_72450_a + (v.field_72450_a - field_72450_a) * t, field_72448_b + d * t, field_72449_c + (v.field_72449_c - field_72449_c) * t) : null;
	}

	public Vec3d func_72434_d(Vec3d v, double z)
	{
		double d = v.field_72449_c - field_72449_c;
		if(d * d < 1.0E-7D)
			return null;
		double t = (z - field_72449_c) / d;
		return t >= 0 && t <= 1 ? new Vec3d(field_72450_a + (v.field_72450_a - field_72450_a) * t, field_72448_b + (v.field_72448_b - field_72448_b) * t, field_72449_c + d * t) : null;
	}

	/**
	 * Uses exact double-precision Math.cos and Math.sin; Minecraft takes float values from
	 * MathHelper's sine table, so rotated vectors differ slightly.
	 */
	public Vec3d func_178789_a(float pitch)
	{
		double c = Math.cos(pitch), s = Math.sin(pitch);
		return new Vec3d(field_72450_a, field_72448_b * c + field_72449_c * s, field_72449_c * c - field_72448_b * s);
	}

	/**
	 * Same exact trigonometry as the pitch rotation, unlike Minecraft's table-based float values.
	 */
	public Vec3d func_178785_b(float yaw)
	{
		double c = Math.cos(yaw), s = Math.sin(yaw);
		return new Vec3d(field_72450_a * c + field_72449_c * s, field_72448_b, field_72449_c * c - field_72450_a * s);
	}

	/**
	 * Computed in double precision with exact trigonometry; Minecraft rounds each sine and cosine
	 * to a float from its lookup table, so the direction differs in the low digits.
	 */
	public static Vec3d func_189986_a(float pitch, float yaw)
	{
		double c = Math.cos(-yaw * 0.017453292F - Math.PI), s = Math.sin(-yaw * 0.017453292F - Math.PI);
		double pc = -Math.cos(-pitch * 0.017453292F), ps = Math.sin(-pitch * 0.017453292F);
		return new Vec3d(s * pc, ps, c * pc);
	}

	@Override
	public boolean equals(Object o)
	{
		if(this == o)
			return true;
		if(!(o instanceof Vec3d))
			return false;
		Vec3d v = (Vec3d) o;
		return Double.compare(v.field_72450_a, field_72450_a) == 0 && Double.compare(v.field_72448_b, field_72448_b) == 0 && Double.compare(v.field_72449_c, field_72449_c) == 0;
	}

	@Override
	public int hashCode()
	{
		long l = Double.doubleToLongBits(field_72450_a);
		int h = (int) (l ^ l >>> 32);
		l = Double.doubleToLongBits(field_72448_b);
		h = 31 * h + (int) (l ^ l >>> 32);
		l = Double.doubleToLongBits(field_72449_c);
		return 31 * h + (int) (l ^ l >>> 32);
	}

	@Override
	public String toString()
	{
		return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")";
	}

	public Vec3d add(Vec3d v)
	{
		return func_178787_e(v);
	}

	public Vec3d subtract(Vec3d v)
	{
		return func_178788_d(v);
	}

	public Vec3d normalize()
	{
		return func_72432_b();
	}

	public Vec3d scale(double f)
	{
		return func_186678_a(f);
	}

	public double distanceTo(Vec3d v)
	{
		return func_72438_d(v);
	}
}
