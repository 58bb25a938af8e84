// Stand-in for Forge 1.12.2's net.minecraftforge.server.command.CommandTreeBase (host class; only what the mod calls).
package net.minecraftforge.server.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;

/**
 * A command whose first argument names one of its subcommands, which gets the remaining
 * arguments.
 */
public abstract class CommandTreeBase extends CommandBase
{
	private final Map<String, ICommand> commandMap = new TreeMap<>();
	private final Map<String, ICommand> commandAliasMap = new TreeMap<>();

	public void addSubcommand(ICommand command)
	{
		commandMap.put(command.func_71517_b(), command);
		for(String alias : command.func_71514_a())
			commandAliasMap.put(alias, command);
	}

	public Collection<ICommand> getSubCommands()
	{
		return Collections.unmodifiableCollection(commandMap.values());
	}

	@Nullable
	public ICommand getSubCommand(String command)
	{
		ICommand cmd = commandMap.get(command);
		return cmd != null ? cmd : commandAliasMap.get(command);
	}

	public Map<String, ICommand> getCommandMap()
	{
		return Collections.unmodifiableMap(commandMap);
	}

	private static String[] shiftArgs(String[] s)
	{
		if(s == null || s.length == 0)
			return new String[0];
		String[] s1 = new String[s.length - 1];
		System.arraycopy(s, 1, s1, 0, s1.length);
		return s1;
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos pos)
	{
		if(args.length == 1)
		{
			List<String> keys = new ArrayList<>();
			for(ICommand c : commandMap.values())
				if(c.func_184882_a(server, sender))
					keys.add(c.func_71517_b());
			return func_175762_a(args, keys);
		}
		ICommand cmd = args.length > 1 ? getSubCommand(args[0]) : null;
		if(cmd != null)
			return cmd.func_184883_a(server, sender, shiftArgs(args), pos);
		return Collections.emptyList();
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		if(args.length < 1)
		{
			// Forge sends a translated message listing only the subcommands the sender may use;
			// this stub lists every subcommand name as plain text.
			sender.func_145747_a(new TextComponentString("Available subcommands: " + String.join(", ", commandMap.keySet())));
			return;
		}
		ICommand cmd = getSubCommand(args[0]);
		if(cmd == null)
			throw new CommandException("commands.tree_base.invalid_cmd", args[0]);
		if(!cmd.func_184882_a(server, sender))
			throw new CommandException("commands.generic.permission");
		cmd.func_184881_a(server, sender, shiftArgs(args));
	}
}
