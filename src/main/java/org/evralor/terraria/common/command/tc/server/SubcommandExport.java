/*
 * Command tree with the literal "export" that groups a recipe export and a tag export subcommand;
 * CommandTreeBase hands the next argument to whichever of the two matches.
 */
package org.evralor.terraria.common.command.tc.server;

import net.minecraft.command.ICommandSender;
import net.minecraftforge.server.command.CommandTreeBase;

import org.evralor.terraria.common.command.tc.server.export.SubcommandExportRecipe;
import org.evralor.terraria.common.command.tc.server.export.SubcommandExportTag;

public class SubcommandExport
		extends CommandTreeBase
{
	public SubcommandExport()
	{
		addSubcommand(new SubcommandExportRecipe());
		addSubcommand(new SubcommandExportTag());
	}
	
	@Override
	public String func_71517_b()
	{
		return "export";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return func_71517_b();
	}
}
