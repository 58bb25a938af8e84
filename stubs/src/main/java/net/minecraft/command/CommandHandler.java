// Stand-in for Minecraft 1.12.2's net.minecraft.command.CommandHandler (host class; only what the mod calls).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public abstract class CommandHandler implements ICommandManager
{
	private static final Logger LOGGER = LogManager.getLogger();
	private final Map<String, ICommand> commandMap = new HashMap<>();
	private final Set<ICommand> commandSet = new HashSet<>();

	@Override
	public int func_71556_a(ICommandSender sender, String rawCommand)
	{
		rawCommand = rawCommand.trim();
		if(rawCommand.startsWith("/"))
			rawCommand = rawCommand.substring(1);
		if(rawCommand.isEmpty())
			return 0;
		String[] parts = rawCommand.split(" ");
		String name = parts[0];
		String[] args = Arrays.copyOfRange(parts, 1, parts.length);
		// Forge's command event is not posted here, and selector arguments like @a are not run
		// once per matching player as in the game.
		ICommand command = commandMap.get(name);
		if(command == null)
		{
			TextComponentTranslation t = new TextComponentTranslation("commands.generic.notFound");
			t.func_150256_b().func_150238_a(TextFormatting.RED);
			sender.func_145747_a(t);
			return 0;
		}
		if(!command.func_184882_a(func_184879_a(), sender))
		{
			TextComponentTranslation t = new TextComponentTranslation("commands.generic.permission");
			t.func_150256_b().func_150238_a(TextFormatting.RED);
			sender.func_145747_a(t);
			return 0;
		}
		try
		{
			command.func_184881_a(func_184879_a(), sender, args);
			return 1;
		} catch(CommandException e)
		{
			TextComponentTranslation t = new TextComponentTranslation(e.getMessage(), e.func_74844_a());
			t.func_150256_b().func_150238_a(TextFormatting.RED);
			sender.func_145747_a(t);
		} catch(Throwable t)
		{
			TextComponentString msg = new TextComponentString("An unexpected error occurred trying to execute that command: " + t);
			msg.func_150256_b().func_150238_a(TextFormatting.RED);
			sender.func_145747_a(msg);
			LOGGER.warn("Couldn't process command: " + rawCommand, t);
		}
		return 0;
	}

	public ICommand func_71560_a(ICommand command)
	{
		commandMap.put(command.func_71517_b(), command);
		commandSet.add(command);
		for(String alias : command.func_71514_a())
			commandMap.putIfAbsent(alias, command);
		return command;
	}

	@Override
	public Map<String, ICommand> func_71555_a()
	{
		return commandMap;
	}

	protected abstract MinecraftServer func_184879_a();
}
