/*
 * Builds the /tc tree from three groups, each of which is itself a tree. For example, /tc server
 * export runs the export subcommand of the server group. At the root and in each group, a call
 * without arguments prints the usage and one line per child. With arguments, the Forge tree base
 * dispatches on the first word.
 */
package org.evralor.terraria.common.command;

import net.minecraft.command.CommandException;
import net.minecraft.command.ICommand;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.server.command.CommandTreeBase;

import org.evralor.terraria.common.command.tc.buff.SubcommandGiveBuff;
import org.evralor.terraria.common.command.tc.npc.SubcommandDebugNPC;
import org.evralor.terraria.common.command.tc.npc.SubcommandHighlightHouse;
import org.evralor.terraria.common.command.tc.npc.SubcommandSpawnNPC;
import org.evralor.terraria.common.command.tc.npc.SubcommandTpToNPC;
import org.evralor.terraria.common.command.tc.npc.SubcommandUnlockNPC;
import org.evralor.terraria.common.command.tc.server.SubcommandAction;
import org.evralor.terraria.common.command.tc.server.SubcommandCatch;
import org.evralor.terraria.common.command.tc.server.SubcommandEvent;
import org.evralor.terraria.common.command.tc.server.SubcommandExport;
import org.evralor.terraria.common.command.tc.server.SubcommandGet;
import org.evralor.terraria.common.command.tc.server.SubcommandLocateStructures;

/**
 * The /tc command: "buff", "npc" and "server" group their subcommands (e.g. /tc server export
 * recipe ID). Without arguments it answers with its usage and the list of subcommands.
 */
public class CommandTC
		extends CommandTreeBase
{
	public CommandTC()
	{
		// The group names become the root's subcommand names, and the usage line is built from
		// them through getCommandMap.
		addSubcommand(new Group("buff", new SubcommandGiveBuff()));
		addSubcommand(new Group("npc", new SubcommandDebugNPC(), new SubcommandHighlightHouse(), new SubcommandSpawnNPC(), new SubcommandTpToNPC(), new SubcommandUnlockNPC()));
		addSubcommand(new Group("server", new SubcommandAction(), new SubcommandCatch(), new SubcommandEvent(), new SubcommandExport(), new SubcommandGet(), new SubcommandLocateStructures()));
	}

	@Override
	public String func_71517_b()
	{
		return "tc";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		// Joins the keys of the command map with "|", so here the line names the three groups.
		return "/tc <" + String.join("|", getCommandMap().keySet()) + "> ...";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		// An empty call gets the listing here instead of being handed to the tree base.
		if(args.length < 1)
		{
			sendList(this, sender);
			return;
		}
		super.func_184881_a(server, sender, args);
	}

	/**
	 * Shared by the root, each group and the client /tcc tree. It sends one usage line, then " -
	 * name: usage" for each child in the order getSubCommands returns them.
	 */
	static void sendList(CommandTreeBase tree, ICommandSender sender)
	{
		sender.func_145747_a(new TextComponentString("Usage: " + tree.func_71518_a(sender)));
		for(ICommand cmd : tree.getSubCommands())
			sender.func_145747_a(new TextComponentString(" - " + cmd.func_71517_b() + ": " + cmd.func_71518_a(sender)));
	}

	/**
	 * A named node holding a few subcommands.
	 */
	public static class Group
			extends CommandTreeBase
	{
		final String name;

		/**
		 * Subcommands are added in argument order, and a group may take any number of them.
		 */
		public Group(String name, ICommand... subs)
		{
			this.name = name;
			for(ICommand sub : subs)
				addSubcommand(sub);
		}

		@Override
		public String func_71517_b()
		{
			return name;
		}

		@Override
		public String func_71518_a(ICommandSender sender)
		{
			// A group's usage starts with its own name, so in the root's listing it reads as the
			// next word after /tc.
			return name + " <" + String.join("|", getCommandMap().keySet()) + ">";
		}

		@Override
		public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
		{
			if(args.length < 1)
			{
				sendList(this, sender);
				return;
			}
			super.func_184881_a(server, sender, args);
		}
	}
}
