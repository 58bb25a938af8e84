/*
 * Marks an NPC type as unlocked in the world's NPC data. The command checks for a type argument,
 * world data and a known type name in that order, then adds the type to the unlocked set. It
 * reports either that the type was already unlocked or a translated confirmation. Completion
 * offers every registered NPC key when world data exists.
 */
package org.evralor.terraria.common.command.tc.npc;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;

import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;

public class SubcommandUnlockNPC
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "unlock";
	}
	
	public String func_71518_a(ICommandSender sender)
	{
		return "Unlock NPC to be able to spawn in world.";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
			throws CommandException
	{
		if(args.length < 1)
			throw new CommandException("Missing NPC type as first argument.");
		
		WorldDataTC wd = WorldDataTC.get(server);
		if(wd == null)
			throw new CommandException("Tried running NPC-related comand in a non-TerrariaCraft world.");
		
		WorldNPCDataTC npcs = wd.getNPCs();
		NPCType t = NPCType.byName(args[0]);
		if(t == null)
			throw new CommandException("Unknown NPC type: " + args[0]);
		
		// Adding to the set returns false for a type that is already present, so a repeat unlock
		// fails with a translation key and the given name instead of confirming.
		if(!npcs.unlockedNpcs.add(t))
			throw new CommandException("command.terraria:npc_unlock.unlocked", args[0]);
		
		sender.func_145747_a(new TextComponentTranslation("command.terraria:npc_unlock.ok", args[0]));
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		if(args.length == 1)
		{
			WorldDataTC wd = WorldDataTC.get(server);
			if(wd == null)
				return Collections.emptyList();
			
			// Suggestions come from the full NPC registry, including types that are already
			// unlocked.
			return func_175762_a(args, RegistriesTC.NPCS().getKeys());
		}
		
		return Collections.emptyList();
	}
}
