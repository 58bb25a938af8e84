/*
 * Builds the /tcc tree from two anonymous subcommands: one reloads the configs from the mod's
 * config file, the other toggles gore. Both the tree and each child are open to every sender. A
 * call without arguments prints the list through CommandTC.sendList.
 */
package org.evralor.terraria.common.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.server.command.CommandTreeBase;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.config.TerrariaConfigs;

/**
 * The client-side /tcc command: settings of this game client. Without arguments it lists its
 * subcommands.
 */
public class CommandTCClient
		extends CommandTreeBase
{
	public CommandTCClient()
	{
		// Each child extends Sub, so its own permission check passes for every sender, just like
		// the root's.
		addSubcommand(new Sub()
		{
			@Override
			public String func_71517_b()
			{
				return "reload_config";
			}

			@Override
			public String func_71518_a(ICommandSender sender)
			{
				return "Reload ModConfigs.cfg";
			}

			@Override
			public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
			{
				// Reloads from the file held in TerrariaCraft.CONFIG_FILE. The reply is sent only
				// after the reload returns.
				TerrariaConfigs.reload(TerrariaCraft.CONFIG_FILE);
				sender.func_145747_a(new TextComponentString("TerrariaCraft configs reloaded."));
			}
		});

		addSubcommand(new Sub()
		{
			@Override
			public String func_71517_b()
			{
				return "gore";
			}

			@Override
			public String func_71518_a(ICommandSender sender)
			{
				return "Toggle gore particles";
			}

			@Override
			public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
			{
				TerrariaConfigs.toggleGore();
				// The reply reads the flag after the toggle, so it reports the new state.
				sender.func_145747_a(new TextComponentString("Gore " + (TerrariaConfigs.enableGore ? "enabled" : "disabled") + "."));
			}
		});
	}

	@Override
	public String func_71517_b()
	{
		return "tcc";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/tcc <" + String.join("|", getCommandMap().keySet()) + ">";
	}

	@Override
	public int func_82362_a()
	{
		// Level 0, together with a permission check that always returns true, leaves /tcc open to
		// every sender.
		return 0;
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		return true;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		if(args.length < 1)
		{
			CommandTC.sendList(this, sender);
			return;
		}
		super.func_184881_a(server, sender, args);
	}

	/**
	 * Client settings are open to everyone.
	 */
	abstract static class Sub
			extends CommandBase
	{
		@Override
		public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
		{
			return true;
		}
	}
}
