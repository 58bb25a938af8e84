/*
 * Teleports the player who runs the command to the last recorded position of an NPC type. The
 * command needs a player sender, world NPC data, a known type and an occupation record that holds
 * a position, checked in that order. The teleport success message is then sent with the player's
 * name and the coordinates. Completion offers the types that have an entry in the world's NPC map.
 */
package org.evralor.terraria.common.command.tc.npc;

import com.zeitheron.hammercore.utils.WorldUtil;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;

public class SubcommandTpToNPC
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "tp";
	}
	
	public String func_71518_a(ICommandSender sender)
	{
		return "Teleport to an NPC";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
			throws CommandException
	{
		// The sender must resolve to a player first, so a non-player sender fails before the
		// arguments are checked.
		EntityPlayerMP player = func_71521_c(sender);
		
		if(args.length < 1)
			throw new CommandException("Missing NPC type as first argument.");
		
		WorldDataTC wd = WorldDataTC.get(server);
		if(wd == null)
			throw new CommandException("Tried running NPC-related comand in a non-TerrariaCraft world.");
		
		WorldNPCDataTC npcs = wd.getNPCs();
		NPCType t = NPCType.byName(args[0]);
		if(t == null)
			throw new CommandException("Unknown NPC type: " + args[0]);
		
		NPCType.NPCOccupation o = npcs.getNPC(t);
		// A missing record and a record without a stored position both give the same error.
		if(o == null || o.lastKnownPosition == null)
			throw new CommandException("NPC not found in world.");
		
		// The destination is the position stored in the occupation record, not one read from a
		// live entity.
		Vec3d p = o.lastKnownPosition;
		WorldUtil.teleportPlayer(player, 0, p.field_72450_a, p.field_72448_b, p.field_72449_c);
		// The message reuses the standard teleport translation key, filled with the player's
		// display name and the three coordinates.
		sender.func_145747_a(new TextComponentTranslation("commands.teleport.success.coordinates", player.func_145748_c_(), p.field_72450_a, p.field_72448_b, p.field_72449_c));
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
			
			// Only types already present as keys in the world's NPC map are suggested.
			return func_175762_a(args, npcs.npcs.keySet().stream().map(IForgeRegistryEntry.Impl::getRegistryName).collect(Collectors.toList()));
		}
		
		return Collections.emptyList();
	}
}
