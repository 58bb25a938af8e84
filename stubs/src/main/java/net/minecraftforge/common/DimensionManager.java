// Stand-in for Forge 1.12.2's net.minecraftforge.common.DimensionManager (host class; only what the mod calls).
package net.minecraftforge.common;

import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;

/**
 * The loaded server worlds by dimension id.
 */
public class DimensionManager
{
	private static final Map<Integer, WorldServer> worlds = new TreeMap<>();

	@Nullable
	public static synchronized WorldServer getWorld(int id)
	{
		return worlds.get(id);
	}

	public static synchronized Integer[] getIDs()
	{
		return worlds.keySet().toArray(new Integer[0]);
	}

	/** Loads (world not null) or unloads (null) a dimension's world. */
	public static synchronized void setWorld(int id, @Nullable WorldServer world, MinecraftServer server)
	{
		// Only this map changes; Forge also rebuilds the server's world array.
		if(world != null)
			worlds.put(id, world);
		else
			worlds.remove(id);
	}
}
