// Stand-in for Forge 1.12.2's net.minecraftforge.server.command.ForgeCommand (host class): the "forge" server command, with its tps report.
package net.minecraftforge.server.command;

import net.minecraft.command.ICommandSender;

public class ForgeCommand extends CommandTreeBase
{
	public ForgeCommand()
	{
		// Forge registers more subcommands; only tps here.
		addSubcommand(new CommandTps());
	}

	@Override
	public String func_71517_b()
	{
		return "forge";
	}

	@Override
	public int func_82362_a()
	{
		return 0;
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.forge.usage";
	}
}
