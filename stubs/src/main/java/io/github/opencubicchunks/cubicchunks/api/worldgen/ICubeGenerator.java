// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.worldgen.ICubeGenerator (other mod; the methods this mod's generator overrides).
package io.github.opencubicchunks.cubicchunks.api.worldgen;

import io.github.opencubicchunks.cubicchunks.api.util.Box;
import io.github.opencubicchunks.cubicchunks.api.world.ICube;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.EnumCreatureType;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;

public interface ICubeGenerator
{
	/** Cubes (as offsets) that must be generated before a cube is populated: it writes into +x/+y/+z. */
	Box RECOMMENDED_GENERATE_POPULATOR_REQUIREMENT = new Box(0, 0, 0, 1, 1, 1);

	CubePrimer generateCube(int cubeX, int cubeY, int cubeZ);

	default CubePrimer generateCube(int cubeX, int cubeY, int cubeZ, CubePrimer primer)
	{
		return generateCube(cubeX, cubeY, cubeZ);
	}

	void generateColumn(Chunk column);

	void populate(ICube cube);

	Box getFullPopulationRequirements(ICube cube);

	Box getPopulationPregenerationRequirements(ICube cube);

	default boolean supportsConcurrentCubeGeneration()
	{
		return false;
	}

	default boolean supportsConcurrentColumnGeneration()
	{
		return false;
	}

	void recreateStructures(ICube cube);

	void recreateStructures(Chunk column);

	List<Biome.SpawnListEntry> getPossibleCreatures(EnumCreatureType type, BlockPos pos);

	@Nullable
	BlockPos getClosestStructure(String name, BlockPos pos, boolean findUnexplored);
}
