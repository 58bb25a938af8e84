// Stand-in for Minecraft 1.12.2's net.minecraft.command.CommandBase (host class; only what the mod calls).
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand
{
	public int func_82362_a()
	{
		return 4;
	}

	@Override
	public List<String> func_71514_a()
	{
		return Collections.emptyList();
	}

	@Override
	public boolean func_184882_a(MinecraftServer server, ICommandSender sender)
	{
		return sender.func_70003_b(func_82362_a(), func_71517_b());
	}

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos)
	{
		return Collections.emptyList();
	}

	@Override
	public boolean func_82358_a(String[] args, int index)
	{
		return false;
	}

	public static int func_175755_a(String input) throws NumberInvalidException
	{
		try
		{
			return Integer.parseInt(input);
		} catch(NumberFormatException e)
		{
			throw new NumberInvalidException("commands.generic.num.invalid", input);
		}
	}

	public static int func_175764_a(String input, int min, int max) throws NumberInvalidException
	{
		int i = func_175755_a(input);
		if(i < min)
			throw new NumberInvalidException("commands.generic.num.tooSmall", i, min);
		if(i > max)
			throw new NumberInvalidException("commands.generic.num.tooBig", i, max);
		return i;
	}

	public static double func_175765_c(String input) throws NumberInvalidException
	{
		try
		{
			double d = Double.parseDouble(input);
			if(!Double.isFinite(d))
				throw new NumberInvalidException("commands.generic.num.invalid", input);
			return d;
		} catch(NumberFormatException e)
		{
			throw new NumberInvalidException("commands.generic.num.invalid", input);
		}
	}

	public static EntityPlayerMP func_71521_c(ICommandSender sender) throws PlayerNotFoundException
	{
		if(sender instanceof EntityPlayerMP)
			return (EntityPlayerMP) sender;
		throw new PlayerNotFoundException("commands.generic.player.unspecified");
	}

	public static EntityPlayerMP func_184888_a(MinecraftServer server, ICommandSender sender, String target) throws PlayerNotFoundException
	{
		EntityPlayerMP player = null;
		// @p and @s both give the sender's own entity here; the game's @p picks the nearest
		// player, and other selectors such as @r fall through to a name lookup and fail.
		if("@p".equals(target) || "@s".equals(target))
		{
			Entity e = sender.func_174793_f();
			if(e instanceof EntityPlayerMP)
				player = (EntityPlayerMP) e;
		} else
		{
			player = server.func_184103_al().func_152612_a(target);
			if(player == null)
			{
				try
				{
					player = server.func_184103_al().func_177451_a(java.util.UUID.fromString(target));
				} catch(IllegalArgumentException ignored)
				{
				}
			}
		}
		if(player == null)
			throw new PlayerNotFoundException("commands.generic.player.notFound", target);
		return player;
	}

	public static List<EntityPlayerMP> func_193513_a(MinecraftServer server, ICommandSender sender, String target) throws CommandException
	{
		// Only a bare @a is matched; @a with arguments or @e is read as a player name.
		if("@a".equals(target))
			return new ArrayList<>(server.func_184103_al().func_181057_v());
		return new ArrayList<>(Collections.singletonList(func_184888_a(server, sender, target)));
	}

	/** Three coordinates from index on, each absolute or relative to the sender ("~"); whole numbers are centred on the block when asked. */
	public static BlockPos func_175757_a(ICommandSender sender, String[] args, int index, boolean centerBlock) throws NumberInvalidException
	{
		// No range is checked here; the game rejects x or z beyond 30,000,000 either way and
		// bounds y as well.
		BlockPos origin = sender.func_180425_c();
		double x = coordinate(origin.func_177958_n(), args[index], centerBlock);
		double y = coordinate(origin.func_177956_o(), args[index + 1], false);
		double z = coordinate(origin.func_177952_p(), args[index + 2], centerBlock);
		return new BlockPos(x, y, z);
	}

	private static double coordinate(double base, String input, boolean centerBlock) throws NumberInvalidException
	{
		boolean relative = input.startsWith("~");
		String num = relative ? input.substring(1) : input;
		double d = num.isEmpty() ? 0D : func_175765_c(num);
		if(!relative && centerBlock && !num.contains("."))
			d += 0.5D;
		return relative ? base + d : d;
	}

	public static List<String> func_175771_a(String[] args, int index, @Nullable BlockPos pos)
	{
		if(pos == null)
			return Collections.singletonList("~");
		int i = args.length - 1;
		String s;
		if(i == index)
			s = Integer.toString(pos.func_177958_n());
		else if(i == index + 1)
			s = Integer.toString(pos.func_177956_o());
		else if(i == index + 2)
			s = Integer.toString(pos.func_177952_p());
		else
			return Collections.emptyList();
		return Collections.singletonList(s);
	}

	public static boolean func_71523_a(String original, String region)
	{
		return region.regionMatches(true, 0, original, 0, original.length());
	}

	public static List<String> func_71530_a(String[] args, String... possibilities)
	{
		return func_175762_a(args, java.util.Arrays.asList(possibilities));
	}

	public static List<String> func_175762_a(String[] args, Collection<?> possibilities)
	{
		String last = args.length == 0 ? "" : args[args.length - 1];
		List<String> list = new ArrayList<>();
		for(Object o : possibilities)
		{
			String s = o instanceof ResourceLocation ? o.toString() : String.valueOf(o);
			if(func_71523_a(last, s) || o instanceof ResourceLocation && func_71523_a(last, ((ResourceLocation) o).func_110623_a()))
				list.add(s);
		}
		return list;
	}

	@Override
	public int compareTo(ICommand o)
	{
		return func_71517_b().compareTo(o.func_71517_b());
	}
}
