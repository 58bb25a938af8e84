// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.event.FMLServerStartingEvent (host class; only what the mod calls).
package net.minecraftforge.fml.common.event;

import net.minecraft.command.CommandHandler;
import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent extends FMLServerEvent
{
	public FMLServerStartingEvent(MinecraftServer server)
	{
		super(server);
	}

	public void registerServerCommand(ICommand command)
	{
		CommandHandler ch = (CommandHandler) getServer().func_71187_D();
		ch.func_71560_a(command);
	}
}
