// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.core.CubicChunksConfig (its configuration): keeps the values it is given.
package io.github.opencubicchunks.cubicchunks.core;

public class CubicChunksConfig
{
	public static int maxGeneratedCubesPerTick = 49 * 16;
	public static int verticalCubeLoadDistance = 8;

	public static void setVerticalViewDistance(int distance)
	{
		verticalCubeLoadDistance = distance;
	}

	/**
	 * Empty in this stub, so config values stay in memory and are never written out, unlike Cubic
	 * Chunks' own sync.
	 */
	public static void sync()
	{
	}
}
