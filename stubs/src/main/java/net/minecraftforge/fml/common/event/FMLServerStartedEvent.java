// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLServerStartedEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerStartedEvent extends FMLServerEvent
{
	public FMLServerStartedEvent(MinecraftServer server)
	{
		super(server);
	}
}
