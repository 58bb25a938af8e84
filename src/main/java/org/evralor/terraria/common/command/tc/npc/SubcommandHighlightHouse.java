/*
 * Draws a dust-particle outline of the house assigned to one NPC type, for the player who runs the
 * command. The NPC's occupation record is looked up from world NPC data and must hold a house.
 * Each visited block of the house becomes a block box inside one shape. The shape's outline lines
 * are then sampled, and a static particle is spawned at each sample in the player's world.
 * Completion offers only types whose occupation reports a house.
 */
package org.evralor.terraria.common.command.tc.npc;

import com.zeitheron.hammercore.utils.AABBUtils;
import com.zeitheron.hammercore.utils.math.VoxelShape;

import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraftforge.registries.IForgeRegistryEntry;

import org.evralor.terraria.api.client.fx.defs.DustParticleConfig;
import org.evralor.terraria.api.npc.NPCType;
import org.evralor.terraria.common.data.world.world.WorldDataTC;
import org.evralor.terraria.common.data.world.world.impl.WorldNPCDataTC;
import org.evralor.terraria.utils.home.House;
import org.evralor.terraria.utils.math.Vector3;

public class SubcommandHighlightHouse
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "highlight_house";
	}
	
	public String func_71518_a(ICommandSender sender)
	{
		return "Show boundaries of a house for NPC";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
			throws CommandException
	{
		// The sender must resolve to a player first, so a non-player sender fails before any
		// argument is checked.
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
		if(o == null)
			throw new CommandException("NPC not found in world.");
		
		House h = o.theHouse;
		// A stored house object and the hasHouse flag must both be present; if either is missing,
		// the same error is raised.
		if(h == null || !o.hasHouse)
			throw new CommandException("NPC does not have a house.");
		
		VoxelShape shape = VoxelShape.start();
		// Every visited entry is mapped to a block position and then to a one-block box; merging
		// these into a single shape lets the outline follow the house's outer edges.
		h.visited.stream().map(BlockPos::func_177969_a).map(AxisAlignedBB::new).forEach(shape::add);
		
		// Four dust particles per block along every outline edge
		for(AABBUtils.Line ln : shape.asLines())
		{
			// The distance is truncated after scaling, so a 3-block edge gives 12 particles and an
			// edge shorter than 0.25 gives none.
			int count = (int) (ln.a.func_72438_d(ln.b) * 4D);
			for(int i = 0; i < count; ++i)
			{
				// The fraction runs from 0 up to (count-1)/count, so each line's start point is
				// drawn but its end point is not.
				Vector3 p = Vector3.lerp(ln.a, ln.b, (float) i / (float) count);
				
				// Particles are spawned with zero velocity and a fixed age, scale and index, so
				// the outline stays in place until it expires.
				new DustParticleConfig(player.field_70170_p)
						.setIdx(75)
						.setShaded(false)
						.setFrameCount(1)
						.staticRotation(1F)
						.setMaxAge(200)
						.setVelocity(Vec3d.field_186680_a)
						.setScale(5F)
						.setPosition(p)
						.spawn();
			}
		}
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
			
			// Suggestions are filtered by the hasHouse flag alone and then mapped from each
			// occupation to its type's registry name.
			return func_175762_a(args, npcs.npcs.values().stream()
					.filter(NPCType.NPCOccupation::hasHouse)
					.map(o -> o.type)
					.map(IForgeRegistryEntry.Impl::getRegistryName)
					.collect(Collectors.toList()));
		}
		
		return Collections.emptyList();
	}
}
