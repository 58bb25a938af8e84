// Stand-in for the library class com.zeitheron.hammercore.utils.java.tuples.Tuple2 (only what the mod uses).
package com.zeitheron.hammercore.utils.java.tuples;

import java.util.Objects;

public class Tuple2<A, B>
{
	protected A a;
	protected B b;

	public Tuple2(A a, B b)
	{
		this.a = a;
		this.b = b;
	}

	public A a()
	{
		return a;
	}

	public B b()
	{
		return b;
	}

	public void apply(java.util.function.BiConsumer<? super A, ? super B> fn)
	{
		fn.accept(a, b);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof Tuple2 && Objects.equals(a, ((Tuple2<?, ?>) o).a) && Objects.equals(b, ((Tuple2<?, ?>) o).b);
	}

	@Override
	public int hashCode()
	{
		return Objects.hash(a, b);
	}

	@Override
	public String toString()
	{
		return "(" + a + ", " + b + ")";
	}
}
