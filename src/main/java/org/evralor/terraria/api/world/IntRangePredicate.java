/*
 * Tests whether an integer lies in an inclusive range. A null bound rejects every value.
 */
package org.evralor.terraria.api.world;

import java.util.function.Predicate;

public class IntRangePredicate
		implements Predicate<Integer>
{
	public final Integer minY;
	public final Integer maxY;

	public IntRangePredicate(Integer minY, Integer maxY)
	{
		this.minY = minY;
		this.maxY = maxY;
	}

	public static IntRangePredicate range(int min, int max)
	{
		return new IntRangePredicate(min, max);
	}

	public static IntRangePredicate withMin(int min)
	{
		// Integer.MAX_VALUE as the top leaves the range open above, and any int still passes the
		// test.
		return new IntRangePredicate(min, Integer.MAX_VALUE);
	}

	public static IntRangePredicate withMax(int max)
	{
		return new IntRangePredicate(Integer.MIN_VALUE, max);
	}

	@Override
	public boolean test(Integer integer)
	{
		boolean min = minY != null && minY <= integer;
		boolean max = maxY != null && maxY >= integer;
		return min && max;
	}
}
