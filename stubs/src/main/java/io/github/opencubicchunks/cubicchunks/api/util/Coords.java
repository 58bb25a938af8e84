// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.util.Coords (other mod; only what this mod calls).
package io.github.opencubicchunks.cubicchunks.api.util;

public class Coords
{
	public static int blockToCube(int val)
	{
		return val >> 4;
	}

	public static int blockToLocal(int val)
	{
		return val & 15;
	}

	public static int cubeToMinBlock(int val)
	{
		return val << 4;
	}

	public static int cubeToMaxBlock(int val)
	{
		return (val << 4) + 15;
	}

	public static int localToBlock(int cubeVal, int localVal)
	{
		return (cubeVal << 4) + localVal;
	}

	/**
	 * A seed mixed from a world seed and three coordinates; the same input gives the same seed.
	 */
	public static long coordsSeedHash(long seed, int x, int y, int z)
	{
		long hash = 3;
		hash = 41 * hash + seed;
		hash = 41 * hash + x;
		hash = 41 * hash + y;
		return 41 * hash + z;
	}
}
