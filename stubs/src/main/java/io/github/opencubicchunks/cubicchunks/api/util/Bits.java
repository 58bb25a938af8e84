// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.util.Bits (other mod; only what this mod calls).
package io.github.opencubicchunks.cubicchunks.api.util;

public class Bits
{
	public static long packSignedToLong(int unpacked, int size, int offset)
	{
		return ((long) unpacked & ((1L << size) - 1)) << offset;
	}
}
