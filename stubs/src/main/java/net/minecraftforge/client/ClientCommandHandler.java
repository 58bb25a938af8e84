// Stand-in for Forge 1.12.2's net.minecraftforge.client.ClientCommandHandler (host class; only what the mod calls).
package net.minecraftforge.client;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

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

	/** Runs a client command; 0 when the name is none of them, so the line goes to the server. */
	public int func_71556_a(ICommandSender sender, String message)
	{
		String[] parts = message.trim().substring(message.trim().startsWith("/") ? 1 : 0).split(" ");
		ICommand command = commands.get(parts[0]);
		if(command == null)
			return 0;
		try
		{
			// Forge first checks permission and posts a CommandEvent; this stub does neither.
			command.func_184881_a(null, sender, Arrays.copyOfRange(parts, 1, parts.length));
		} catch(CommandException e)
		{
			TextComponentTranslation t = new TextComponentTranslation(e.getMessage(), e.func_74844_a());
			t.func_150256_b().func_150238_a(TextFormatting.RED);
			sender.func_145747_a(t);
		}
		return 1;
	}
}
