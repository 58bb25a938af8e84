// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLServerEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public abstract class FMLServerEvent extends FMLStateEvent
{
	private final MinecraftServer server;

	protected FMLServerEvent(MinecraftServer server)
	{
		this.server = server;
	}

	public MinecraftServer getServer()
	{
		return server;
	}
}
