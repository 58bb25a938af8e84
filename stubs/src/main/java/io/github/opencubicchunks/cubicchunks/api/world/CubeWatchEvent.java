// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.world.CubeWatchEvent (other mod; only what this mod calls).
package io.github.opencubicchunks.cubicchunks.api.world;

import io.github.opencubicchunks.cubicchunks.api.util.CubePos;

import net.minecraftforge.fml.common.eventhandler.Event;

public class CubeWatchEvent
		extends Event
{
	private final ICube cube;

	public CubeWatchEvent(ICube cube)
	{
		this.cube = cube;
	}

	public ICube getCube()
	{
		return cube;
	}

	public CubePos getCubePos()
	{
		return cube.getCoords();
	}
}
