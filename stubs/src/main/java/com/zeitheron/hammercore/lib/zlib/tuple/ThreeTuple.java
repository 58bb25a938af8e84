// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.tuple.ThreeTuple (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.tuple;

public class ThreeTuple<A, B, C>
{
	protected A a;
	protected B b;
	protected C c;

	public ThreeTuple(A a, B b, C c)
	{
		this.a = a;
		this.b = b;
		this.c = c;
	}

	public A get1()
	{
		return a;
	}

	public B get2()
	{
		return b;
	}

	public C get3()
	{
		return c;
	}

	@Override
	public String toString()
	{
		return "(" + a + ", " + b + ", " + c + ")";
	}

	/** A tuple whose values can be replaced. */
	public static class Atomic<A, B, C>
			extends ThreeTuple<A, B, C>
	{
		public Atomic(A a, B b, C c)
		{
			super(a, b, c);
		}
	}
}
