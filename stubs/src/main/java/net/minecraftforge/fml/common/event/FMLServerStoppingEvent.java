// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLServerStoppingEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerStoppingEvent extends FMLServerEvent
{
	public FMLServerStoppingEvent(MinecraftServer server)
	{
		super(server);
	}
}
