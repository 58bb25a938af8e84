// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldType (other mod; a WorldType that makes worlds cubic).
package io.github.opencubicchunks.cubicchunks.api.world;

import io.github.opencubicchunks.cubicchunks.api.util.IntRange;
import io.github.opencubicchunks.cubicchunks.api.worldgen.ICubeGenerator;

import javax.annotation.Nullable;

import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public interface ICubicWorldType
{
	@Nullable
	ICubeGenerator createCubeGenerator(World world);

	boolean hasCubicGeneratorForWorld(World world);
}
