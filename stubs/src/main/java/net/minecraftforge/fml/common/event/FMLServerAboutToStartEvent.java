// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLServerAboutToStartEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

import net.minecraft.server.MinecraftServer;

public class FMLServerAboutToStartEvent extends FMLServerEvent
{
	public FMLServerAboutToStartEvent(MinecraftServer server)
	{
		super(server);
	}
}
