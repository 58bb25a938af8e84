/*
 * Unlocks an NPC type and spawns a new NPC of that type at the sender's position. The command
 * records the new entity's identifier and block position in the world's occupation data. It then
 * hands the entity to the proxy to spawn and confirms with a translated message. Completion offers
 * every registered NPC key, but only when world NPC data exists.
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
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.text.TextComponentTranslation;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.RegistriesTC;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.common.content.entity.creatures.EntityNPC;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.init.EntityTypesTC;

public class SubcommandSpawnNPC
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "summon";
	}
	
	public String func_71518_a(ICommandSender sender)
	{
		return "Unlock and summon NPC into the world.";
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
		
		// Adding a type that is already unlocked raises no error here, unlike the unlock
		// subcommand.
		npcs.unlockedNpcs.add(t);
		
		Vec3d pos = sender.func_174791_d();
		// The entity is created in the sender's world and given the looked-up type before it is
		// positioned.
		EntityNPC np = EntityTypesTC.NPC.apply(sender.func_130014_f_()).withType(t);
		np.func_175449_a(sender.func_180425_c(), 32);
		np.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
		
		// The occupation is fetched or created through computeNPC and then overwritten with this
		// entity's identifier. Its house center is read from the entity after its position was
		// set, so it matches the sender's block position.
		NPCType.NPCOccupation o = npcs.computeNPC(t);
		o.identifier = np.func_110124_au();
		o.houseCenter = np.func_180425_c();
		
		// Spawning happens only after the occupation record already points at this entity.
		TerrariaCraft.proxy.spawn(np);
		
		sender.func_145747_a(new TextComponentTranslation("command.terraria:npc_summon.ok", np.func_145748_c_()));
	}
	
	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		if(args.length == 1)
		{
			WorldDataTC wd = WorldDataTC.get(server);
			if(wd == null)
				return Collections.emptyList();
			
			// Suggestions come from the full NPC registry, not from the types present in the
			// world.
			return func_175762_a(args, RegistriesTC.NPCS().getKeys());
		}
		
		return Collections.emptyList();
	}
}
