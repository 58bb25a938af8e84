// Stand-in for the library class com.zeitheron.hammercore.utils.java.tuples.Tuples (only what the mod uses).
package com.zeitheron.hammercore.utils.java.tuples;

public class Tuples
{
	public static <A, B> Tuple2<A, B> immutable(A a, B b)
	{
		return new Tuple2<>(a, b);
	}
}
