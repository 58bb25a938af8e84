// Stand-in for Minecraft 1.12.2's net.minecraft.world.GameRules (host class; only what the mod calls).
package net.minecraft.world;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.nbt.NBTTagCompound;

public class GameRules
{
	private final Map<String, String> rules = new TreeMap<>();

	/**
	 * Only six rules get defaults here; Minecraft registers many more.
	 */
	public GameRules()
	{
		rules.put("doDaylightCycle", "true");
		rules.put("doMobSpawning", "true");
		rules.put("doTileDrops", "true");
		rules.put("keepInventory", "false");
		rules.put("mobGriefing", "true");
		rules.put("randomTickSpeed", "3");
	}

	public void func_82764_b(String name, String value)
	{
		rules.put(name, value);
	}

	public int func_180263_c(String name)
	{
		try
		{
			return Integer.parseInt(rules.get(name));
		} catch(NumberFormatException e)
		{
			return 0;
		}
	}
}
