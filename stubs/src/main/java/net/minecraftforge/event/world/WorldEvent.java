// Stand-in for Forge 1.12.2's net.minecraftforge.event.world.WorldEvent (host class; only what the mod calls).
package net.minecraftforge.event.world;

import net.minecraft.world.World;
import net.minecraft.world.WorldSettings;
import net.minecraftforge.fml.common.eventhandler.Cancelable;
import net.minecraftforge.fml.common.eventhandler.Event;

public class WorldEvent extends Event
{
	private final World world;

	public WorldEvent(World world)
	{
		this.world = world;
	}

	public World getWorld()
	{
		return world;
	}

	public static class Unload extends WorldEvent
	{
		public Unload(World world)
		{
			super(world);
		}
	}

	@Cancelable
	public static class CreateSpawnPosition extends WorldEvent
	{
		private final WorldSettings settings;

		public CreateSpawnPosition(World world, WorldSettings settings)
		{
			super(world);
			this.settings = settings;
		}

		public WorldSettings getSettings()
		{
			return settings;
		}
	}
}
