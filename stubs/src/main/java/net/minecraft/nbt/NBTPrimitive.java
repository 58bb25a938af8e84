// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTPrimitive (host class; only what the mod calls).
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase
{
	/**
	 * The text after the number in toString, by tag id.
	 */
	private static final String[] SUFFIX = { "", "b", "s", "", "L", "f", "d" };

	/**
	 * The value, boxed in its own type: the boxes' xxxValue() narrow and widen as the plain casts do.
	 */
	abstract Number value();

	public long func_150291_c()
	{
		return value().longValue();
	}

	/**
	 * For float and double tags this truncates (-1.5 gives -1); Minecraft floors it (-2).
	 */
	public int func_150287_d()
	{
		return value().intValue();
	}

	public short func_150289_e()
	{
		return value().shortValue();
	}

	public byte func_150290_f()
	{
		return value().byteValue();
	}

	public double func_150286_g()
	{
		return value().doubleValue();
	}

	public float func_150288_h()
	{
		return value().floatValue();
	}

	@Override
	public String toString()
	{
		return value() + SUFFIX[func_74732_a()];
	}

	@Override
	public boolean equals(Object o)
	{
		if(o == null || o.getClass() != getClass())
			return false;
		Number a = value(), b = ((NBTPrimitive) o).value();
		// Compared as numbers (==), as the primitives are: NaN equals nothing, 0.0 equals -0.0.
		return a instanceof Float || a instanceof Double ? a.doubleValue() == b.doubleValue() : a.longValue() == b.longValue();
	}

	@Override
	public int hashCode()
	{
		return value().hashCode();
	}
}
