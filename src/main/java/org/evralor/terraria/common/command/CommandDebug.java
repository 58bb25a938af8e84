/*
 * Reads the TerrariaCraft world data of the sender's world and applies at most one change, picked
 * by the first argument. It then prints the data in three chat lines. The change happens before
 * the printout, so the lines already show the new state.
 */
package org.evralor.terraria.common.command;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

import org.evralor.terraria.common.data.world.world.WorldDataTC;

/**
 * /tcdebug (development only): shows the world data of the sender's world; "hardmode" toggles
 * hardmode, "defeat BOSS" marks a boss as defeated.
 */
public class CommandDebug
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "tcdebug";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/tcdebug [hardmode|defeat <boss>]";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		WorldDataTC wd = WorldDataTC.get(sender.func_130014_f_());
		// A world without world data ends the command with an error before any argument is read.
		if(wd == null)
			throw new CommandException("No world data here.");
		if(args.length > 0)
		{
			// Only "hardmode", or "defeat" followed by a boss name, is accepted. "defeat" alone or
			// any other word raises the usage error.
			if(args[0].equals("hardmode"))
			{
				// Each call flips hardmode, then marks the data dirty so the new value is recorded
				// as a change.
				wd.hardmode = !wd.hardmode;
				wd.markDirty();
			} else if(args[0].equals("defeat") && args.length > 1)
				wd.defeatBoss(args[1]);
			else
				throw new WrongUsageException(func_71518_a(sender));
		}
		sender.func_145747_a(new TextComponentString("Size: " + wd.getWorldSize().getId() + ", evil: " + wd.getCurse().id + ", hardmode: " + wd.hardmode + ", expert: " + wd.expert + ", master: " + wd.master + ", journey: " + wd.journey));
		sender.func_145747_a(new TextComponentString("Day: " + wd.day + ", rain: " + wd.rain + ", thunderstorm: " + wd.thunderstorm + ", moon: " + wd.moonPhase + ", events: " + wd.activeEvents));
		sender.func_145747_a(new TextComponentString("Defeated: " + wd.defeatedBosses + ", active bosses: " + wd.activeBosses.keySet() + ", orbs: " + wd.orbsBroken + ", altars: " + wd.altarsBroken + ", tick: " + wd.tickTime + " ms"));
	}
}
