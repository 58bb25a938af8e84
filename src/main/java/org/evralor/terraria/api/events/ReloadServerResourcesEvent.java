package org.evralor.terraria.api.events;

import net.minecraft.server.MinecraftServer;
import net.minecraftforge.fml.common.eventhandler.Event;

/**
 * The server reloads its data (recipes, tags) from the data folders.
 */
public class ReloadServerResourcesEvent
		extends Event
{
	/**
	 * The server whose data is reloading; listeners reach its worlds and players through it.
	 */
	protected final MinecraftServer server;

	public ReloadServerResourcesEvent(MinecraftServer server)
	{
		this.server = server;
	}

	public MinecraftServer getServer()
	{
		return server;
	}
}
