/*
 * Finds a position, either from three coordinates or from the block the sending player looks at.
 * It reports the block state there with its registry name and metadata.
 */
package org.evralor.terraria.common.command;

import com.zeitheron.hammercore.raytracer.RayTracer;

import net.minecraft.block.state.IBlockState;
import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.text.TextComponentString;

/**
 * /get_state_meta [x y z]: tells the block state and its metadata at the position, or at the block
 * the player looks at.
 */
public class CommandGetStateMeta
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "get_state_meta";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/get_state_meta [<x> <y> <z>]";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
	{
		BlockPos pos;
		// Three or more arguments are read as coordinates. Fewer, including one or two, fall back
		// to the ray trace, which needs the sender to be a player.
		if(args.length >= 3)
			pos = new BlockPos(func_175755_a(args[0]), func_175755_a(args[1]), func_175755_a(args[2]));
		else
		{
			EntityPlayerMP player = func_71521_c(sender);
			RayTraceResult rtr = RayTracer.retrace(player);
			// A miss or a hit on an entity gives no block, so the command stops and repeats its
			// usage.
			if(rtr == null || rtr.field_72313_a != RayTraceResult.Type.BLOCK)
				throw new WrongUsageException("Look at a block or give its position: " + func_71518_a(sender));
			pos = rtr.func_178782_a();
		}
		IBlockState state = sender.func_130014_f_().func_180495_p(pos);
		// The reply has the form "x y z: state = name@meta", with meta taken from the block's own
		// state-to-meta mapping.
		sender.func_145747_a(new TextComponentString(pos.func_177958_n() + " " + pos.func_177956_o() + " " + pos.func_177952_p() + ": " + state + " = " + state.func_177230_c().getRegistryName() + "@" + state.func_177230_c().func_176201_c(state)));
	}
}
