// Stand-in for Cubic Chunks' io.github.opencubicchunks.cubicchunks.api.world.CubeEvent (other mod; only what this mod calls).
package io.github.opencubicchunks.cubicchunks.api.world;

import net.minecraft.world.World;
import net.minecraftforge.fml.common.eventhandler.Event;

public class CubeEvent
		extends Event
{
	private final ICube cube;

	public CubeEvent(ICube cube)
	{
		this.cube = cube;
	}

	public ICube getCube()
	{
		return cube;
	}

	public World getWorld()
	{
		return cube.getWorld();
	}

	public static class Load
			extends CubeEvent
	{
		public Load(ICube cube)
		{
			super(cube);
		}
	}

	public static class Unload
			extends CubeEvent
	{
		public Unload(ICube cube)
		{
			super(cube);
		}
	}
}
