// Stand-in for Forge 1.12.2's net.minecraftforge.server.command.CommandTps (host class): mean tick time and ticks per second, per dimension and overall.
package net.minecraftforge.server.command;

import java.text.DecimalFormat;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraftforge.common.DimensionManager;

class CommandTps extends CommandBase
{
	private static final DecimalFormat TIME_FORMATTER = new DecimalFormat("########0.000");

	@Override
	public String func_71517_b()
	{
		return "tps";
	}

	@Override
	public int func_82362_a()
	{
		return 0;
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "commands.forge.tps.usage";
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
	{
		// Forge's command takes an optional dimension id and then reports only that dimension;
		// this stub ignores its arguments.
		for(Integer dim : DimensionManager.getIDs())
		{
			long[] times = server.worldTickTimes.get(dim);
			if(times == null)
				continue;
			double worldTickTime = mean(times) * 1.0E-6D;
			sender.func_145747_a(new TextComponentTranslation("commands.forge.tps.summary", String.format("Dim %2d", dim), TIME_FORMATTER.format(worldTickTime), TIME_FORMATTER.format(Math.min(1000.0D / worldTickTime, 20.0D))));
		}
		double meanTickTime = mean(server.field_71311_j) * 1.0E-6D;
		sender.func_145747_a(new TextComponentTranslation("commands.forge.tps.summary", "Overall", TIME_FORMATTER.format(meanTickTime), TIME_FORMATTER.format(Math.min(1000.0D / meanTickTime, 20.0D))));
	}

	private static long mean(long[] values)
	{
		long sum = 0L;
		for(long v : values)
			sum += v;
		return sum / values.length;
	}
}
