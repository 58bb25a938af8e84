/*
 * Implements a subcommand that applies a registered buff to one or more players. Arguments come in
 * a fixed order: player selector, buff id, then an optional duration, power and source entity. The
 * run method checks and parses the arguments in that order, failing with a usage error at the
 * first missing or unknown one, and then applies the same buff to each selected player. Tab
 * completion depends on which argument position is being typed.
 */
package org.evralor.terraria.common.command.tc.buff;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.buffs.BuffBase;
import org.evralor.terraria.api.entity.IBuffData;

public class SubcommandGiveBuff
	extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "give";
	}
	
	public String func_71518_a(ICommandSender sender)
	{
		return "Give buff to a player";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
			throws CommandException
	{
		if(args.length < 1)
			throw new WrongUsageException("Missing player selector!");
		
		// The selector is resolved before the buff id is checked, so a bad selector is reported
		// even when the id is also missing.
		List<EntityPlayerMP> players = func_193513_a(server, sender, args[0]);
		
		if(args.length < 2)
			throw new WrongUsageException("Missing buff id!");
		
		// The raw text becomes a ResourceLocation key; an id that is not registered gives null and
		// a usage error.
		BuffBase b = RegistriesTC.BUFFS().getValue(new ResourceLocation(args[1]));
		
		if(b == null)
			throw new WrongUsageException("Buff with id " + args[1] + " not found!");
		
		// Defaults apply when the optional arguments are left out; for example "give @p mod:buff
		// 1200" keeps power at 0.
		int duration = 600;
		int power = 0;
		
		// The parse calls bound duration to 1–1000000 and power to 0–255.
		if(args.length > 2)
			duration = func_175764_a(args[2], 1, 1000000);
		if(args.length > 3)
			power = func_175764_a(args[3], 0, 255);
		
		EntityLivingBase buffSender = null;
		
		if(args.length > 4)
			buffSender = func_184888_a(server, sender, args[4]);
		
		// A source entity is used only when a fifth argument resolves to one; otherwise the call
		// without a source is used.
		if(buffSender != null)
			for(EntityPlayerMP player : players)
				IBuffData.get(player).applyBuffBy(b, duration, power, buffSender);
		else
			for(EntityPlayerMP player : players)
				IBuffData.get(player).applyBuff(b, duration, power);
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		// Positions 1 and 5 offer names from the server and position 2 offers buff registry keys;
		// other positions use the superclass behaviour.
		if(args.length == 1)
			return func_71530_a(args, server.func_71213_z());
		if(args.length == 2)
			return func_175762_a(args, RegistriesTC.BUFFS().getKeys());
		if(args.length == 5)
			return func_71530_a(args, server.func_71213_z());
		return super.func_184883_a(server, sender, args, targetPos);
	}
}
