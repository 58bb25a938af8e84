// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.world.ICubicWorldServer (other mod; only what this mod calls).
package io.github.opencubicchunks.cubicchunks.api.world;

import io.github.opencubicchunks.cubicchunks.api.worldgen.ICubeGenerator;
import io.github.opencubicchunks.cubicchunks.core.world.CubicWorldState;

import net.minecraft.world.World;

public interface ICubicWorldServer
		extends ICubicWorld
{
	default ICubeGenerator getCubeGenerator()
	{
		return CubicWorldState.of((World) this).getGenerator();
	}
}
