/*
 * Groups the meteorite action under a command tree whose literal is "action"; CommandTreeBase
 * hands the next argument to the subcommand registered in the constructor.
 */
package org.evralor.terraria.common.command.tc.server;

import net.minecraft.command.ICommandSender;
import net.minecraftforge.server.command.CommandTreeBase;

import org.evralor.terraria.common.command.tc.server.action.SubcommandActionMeteorite;

public class SubcommandAction
		extends CommandTreeBase
{
	public SubcommandAction()
	{
		addSubcommand(new SubcommandActionMeteorite());
	}
	
	@Override
	public String func_71517_b()
	{
		return "action";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return func_71517_b();
	}
}
