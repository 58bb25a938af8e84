// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.world.ICubicWorld (other mod; only what this mod calls).
package io.github.opencubicchunks.cubicchunks.api.world;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;
import io.github.opencubicchunks.cubicchunks.core.world.CubicWorldState;

import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Implemented by World. A world is cubic when its WorldType is an ICubicWorldType; its cubes are
 * kept by {@link CubicWorldState}, so the world class itself needs no further members.
 */
public interface ICubicWorld
{
	default boolean isCubicWorld()
	{
		return CubicWorldState.isCubic((World) this);
	}

	default ICubeProvider getCubeCache()
	{
		return CubicWorldState.of((World) this);
	}

	default ICube getCubeFromCubeCoords(int cubeX, int cubeY, int cubeZ)
	{
		return getCubeCache().getCube(cubeX, cubeY, cubeZ);
	}

	default ICube getCubeFromBlockCoords(BlockPos pos)
	{
		return getCubeCache().getCube(CubePos.fromBlockCoords(pos));
	}
}
