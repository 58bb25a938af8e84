// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.world.ICubeProvider (other mod; what ICubicWorld.getCubeCache gives).
package io.github.opencubicchunks.cubicchunks.api.world;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

import javax.annotation.Nullable;

public interface ICubeProvider
{
	@Nullable
	ICube getLoadedCube(int cubeX, int cubeY, int cubeZ);

	@Nullable
	default ICube getLoadedCube(CubePos pos)
	{
		return getLoadedCube(pos.getX(), pos.getY(), pos.getZ());
	}

	/**
	 * The cube, loaded or created (and, on a server, generated) when absent.
	 */
	ICube getCube(int cubeX, int cubeY, int cubeZ);

	default ICube getCube(CubePos pos)
	{
		return getCube(pos.getX(), pos.getY(), pos.getZ());
	}
}
