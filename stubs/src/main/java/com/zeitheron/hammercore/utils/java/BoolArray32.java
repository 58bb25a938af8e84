// Stand-in for the library class com.zeitheron.hammercore.utils.java.BoolArray32 (only what the mod uses).
package com.zeitheron.hammercore.utils.java;

/** 32 booleans packed in an int. */
public class BoolArray32
{
	public static boolean get(int bits, int index)
	{
		return (bits >>> index & 1) != 0;
	}

	public static int set(int bits, int index, boolean value)
	{
		return value ? bits | 1 << index : bits & ~(1 << index);
	}
}
