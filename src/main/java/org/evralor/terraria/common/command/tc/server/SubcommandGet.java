/*
 * Builds a "get" command tree whose subcommands come from the static OPTIONS map. Each name maps
 * to a Fun3Get that receives the server, sender and arguments and may return text to print. The
 * constructor wraps every entry present at that moment in an anonymous CommandBase, so options
 * added later are missing from a tree that was already built. The built-in options pass "forge
 * tps" on, list worldgen pass timings, and report the world's evil type.
 */
package org.evralor.terraria.common.command.tc.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.world.WorldServer;
import net.minecraftforge.server.command.CommandTreeBase;

import org.evralor.terraria.world.api.WorldgenHelper;
import org.evralor.terraria.world.api.passes.CubeGenPass;
import org.evralor.terraria.world.api.passes.GenPassProfiler;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

public class SubcommandGet
		extends CommandTreeBase
{
	/**
	 * addOption uses put, so the last registration under a given name wins.
	 */
	public static final Map<String, Fun3Get> OPTIONS = new HashMap<>();
	
	static 
	{
		addOption("tps", (srv, sender, args) ->
		{
			// Hands the text "forge tps" and the sender to func_71187_D(), then returns null so
			// the wrapper prints nothing of its own.
			srv.func_71187_D().func_71556_a(sender, "forge tps");
			return null;
		});
		
		addOption("gen_times", (srv, sender, args) ->
		{
			// Uses the sender's own world, whereas evil_type uses server.func_71218_a(0).
			TerrariaCubeGenerator gen = WorldgenHelper.getCubeGenerator(sender.func_130014_f_());
			if(gen != null)
			{
				GenPassProfiler.GenPassTimes times = gen.profiledTimes;
				sender.func_145747_a(new TextComponentString("Overall: " + times.getProfilingDurationNS() + " ns."));
				
				List<CubeGenPass> sorted = new ArrayList<>(CubeGenPass.getAllPasses());
				// Sorts the passes by their time in nanoseconds, largest first.
				sorted.sort(Comparator.<CubeGenPass>comparingDouble(times::getPassTimeNS).reversed());
				for(CubeGenPass pass : sorted)
					sender.func_145747_a(new TextComponentString(pass.getRegistryName() + ": " + Math.round(times.getPassTimePercentage(pass) * 1000F) / 1000F + "% (" + times.getPassTimeNS(pass) + " ns)"));
			} else
				throw new CommandException("Not a TerrariaCraft World!");
			return null;
		});
		
		addOption("evil_type", server ->
		{
			WorldServer ws = server.func_71218_a(0);
			TerrariaCubeGenerator tcg = WorldgenHelper.getCubeGenerator(ws);
			if(tcg != null)
			{
				return "This world has " + tcg.getCurse().id + " as evil.";
			}
			return "This is not a TerrariaCraft world.";
		});
	}
	
	public static void addOption(String name, Fun3Get opt)
	{
		OPTIONS.put(name, opt);
	}
	
	public static void addOption(String name, Function<MinecraftServer, String> opt)
	{
		// This adapter overload ignores the sender and the arguments and passes only the server to
		// the function.
		OPTIONS.put(name, (srv, sender, args) -> opt.apply(srv));
	}
	
	public SubcommandGet()
	{
		for(Map.Entry<String, Fun3Get> e : OPTIONS.entrySet())
			addSubcommand(genSub(e.getKey(), e.getValue()));
	}
	
	private CommandBase genSub(String name, Fun3Get exe)
	{
		return new CommandBase()
		{
			@Override
			public String func_71517_b()
			{
				return name;
			}
			
			@Override
			public String func_71518_a(ICommandSender sender)
			{
				return name;
			}
			
			@Override
			public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException
			{
				// A null result means the option has already handled its own output.
				String txt = exe.apply(server, sender, args);
				if(txt != null) sender.func_145747_a(new TextComponentString(txt));
			}
		};
	}
	
	@Override
	public String func_71517_b()
	{
		return "get";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return func_71517_b();
	}
	
	public interface Fun3Get
	{
		String apply(MinecraftServer server, ICommandSender sender, String[] args)
				throws CommandException;
	}
}
