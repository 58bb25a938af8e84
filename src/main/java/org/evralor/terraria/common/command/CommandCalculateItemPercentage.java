/*
 * Counts every registered item under the namespace of its registry name. It then reports one
 * namespace, or all of them, each with its share of the total. The TreeMap keeps the full listing
 * sorted by namespace.
 */
package org.evralor.terraria.common.command;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.command.CommandBase;
import net.minecraft.command.ICommandSender;
import net.minecraft.item.Item;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TextComponentString;
import net.minecraftforge.fml.common.registry.ForgeRegistries;

/**
 * /calc_item_percentage [modid]: counts the registered items of each mod and tells which part of
 * all items each one (or the given one) has.
 */
public class CommandCalculateItemPercentage
		extends CommandBase
{
	@Override
	public String func_71517_b()
	{
		return "calc_item_percentage";
	}

	@Override
	public String func_71518_a(ICommandSender sender)
	{
		return "/calc_item_percentage [<modid>]";
	}

	@Override
	public int func_82362_a()
	{
		return 2;
	}

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args)
	{
		Map<String, Integer> counts = new TreeMap<>();
		int total = 0;
		for(Item item : ForgeRegistries.ITEMS.getValuesCollection())
		{
			ResourceLocation id = item.getRegistryName();
			// Items without a registry name are left out of both the counts and the total.
			if(id == null) continue;
			counts.merge(id.func_110624_b(), 1, Integer::sum);
			++total;
		}
		if(total == 0)
		{
			sender.func_145747_a(new TextComponentString("No items are registered."));
			return;
		}
		if(args.length > 0)
		{
			// A namespace with no items, or one that does not exist, reports 0 instead of failing.
			int n = counts.getOrDefault(args[0], 0);
			sender.func_145747_a(new TextComponentString(args[0] + ": " + n + " of " + total + " items (" + percent(n, total) + "%)"));
			return;
		}
		sender.func_145747_a(new TextComponentString(total + " items:"));
		for(Map.Entry<String, Integer> e : counts.entrySet())
			sender.func_145747_a(new TextComponentString(" " + e.getKey() + ": " + e.getValue() + " (" + percent(e.getValue(), total) + "%)"));
	}

	/**
	 * Rounds the share to two decimals. For 3 of 7, 30000 / 7 = 4285.71 rounds to 4286, giving
	 * 42.86. The command returns before calling this when total is zero.
	 */
	static double percent(int n, int total)
	{
		return Math.round(n * 10000D / total) / 100D;
	}
}
