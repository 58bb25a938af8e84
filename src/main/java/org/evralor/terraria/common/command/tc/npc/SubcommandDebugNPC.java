/*
 * Prints the stored occupation record of one NPC type to the command sender. The run method needs
 * a type argument, world NPC data and a known type name, checked in that order, and then sends the
 * record's string form. Completion offers the types that already have an entry in the world's NPC
 * map.
 */
package org.evralor.terraria.common.command.tc.npc;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;

public class SubcommandDebugNPC
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "debug";
	}
	
	public String func_71518_a(ICommandSender sender)
	{
		return "Print NPC occupation info.";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
			throws CommandException
	{
		if(args.length < 1)
			throw new CommandException("Missing NPC type as first argument.");
		
		// When the world has no such data, the command fails here before the type name is even
		// looked up.
		WorldDataTC wd = WorldDataTC.get(server);
		if(wd == null)
			throw new CommandException("Tried running NPC-related comand in a non-TerrariaCraft world.");
		
		WorldNPCDataTC npcs = wd.getNPCs();
		NPCType t = NPCType.byName(args[0]);
		if(t == null)
			throw new CommandException("Unknown NPC type: " + args[0]);
		
		// Objects.toString turns a missing record into the text "null", so a known type with no
		// entry gets a message rather than an error.
		sender.func_145747_a(new TextComponentString(Objects.toString(npcs.getNPC(t))));
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		if(args.length == 1)
		{
			WorldDataTC wd = WorldDataTC.get(server);
			if(wd == null)
				return Collections.emptyList();
			
			WorldNPCDataTC npcs = wd.getNPCs();
			
			// Only types that are keys in the world's NPC map are suggested, while the run method
			// accepts any type name known to NPCType.
			return func_175762_a(args, npcs.npcs.keySet().stream().map(IForgeRegistryEntry.Impl::getRegistryName).collect(Collectors.toList()));
		}
		
		// Completion for any position other than the first is empty.
		return Collections.emptyList();
	}
}
