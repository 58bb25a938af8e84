// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLServerStoppedEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerStoppedEvent extends FMLServerEvent
{
	public FMLServerStoppedEvent(MinecraftServer server)
	{
		super(server);
	}
}
