/*
 * Gives the world data a new meteorite spawner, seeded from the world's random with its cooldown
 * set to 1, then marks the data dirty. The fall itself is left to whatever code ticks the world
 * data's meteorite.
 */
package org.evralor.terraria.common.command.tc.server.action;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.World;

import org.evralor.terraria.common.data.world.world.MeteoriteSpawner;
import org.evralor.terraria.common.data.world.world.WorldDataTC;

/**
 * "action meteorite": sends a meteorite to the sender's world right away.
 */
public class SubcommandActionMeteorite
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "meteorite";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "Make a meteorite fall";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		World world = sender.func_130014_f_();
		WorldDataTC wd = WorldDataTC.get(world);
		// A world without data, or whose data has no server world, stops the command before any
		// spawner is made.
		if(wd == null || wd.getWorldMP() == null)
			throw new CommandException("No TerrariaCraft world data here!");
		MeteoriteSpawner spawner = new MeteoriteSpawner(world.field_73012_v.nextLong());
		spawner.cooldown = 1;
		// Any spawner already waiting is replaced, not queued.
		wd.meteorite = spawner;
		wd.markDirty();
		sender.func_145747_a(new TextComponentString("A meteorite is on its way."));
	}
}
