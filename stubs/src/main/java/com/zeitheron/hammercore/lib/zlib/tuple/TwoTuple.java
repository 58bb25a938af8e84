// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.tuple.TwoTuple (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.tuple;

public class TwoTuple<A, B>
{
	protected A a;
	protected B b;

	public TwoTuple(A a, B b)
	{
		this.a = a;
		this.b = b;
	}

	public A get1()
	{
		return a;
	}

	public B get2()
	{
		return b;
	}

	@Override
	public String toString()
	{
		return "(" + a + ", " + b + ")";
	}
}
