// Stand-in for Forge 1.12.2's net.minecraftforge.client.ClientCommandHandler (host class; only what the mod calls).
package net.minecraftforge.client;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.ICommand;

/**
 * The commands run on the client, by name and alias.
 */
public class ClientCommandHandler
{
	public static final ClientCommandHandler instance = new ClientCommandHandler();

	private final Map<String, ICommand> commands = new LinkedHashMap<>();

	public ICommand registerCommand(ICommand command)
	{
		commands.put(command.func_71517_b(), command);
		for(String alias : command.func_71514_a())
			commands.putIfAbsent(alias, command);
		return command;
	}
}
