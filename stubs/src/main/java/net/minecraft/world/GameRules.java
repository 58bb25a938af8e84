// Stand-in for Minecraft 1.12.2's net.minecraft.world.GameRules (host class; only what the mod calls).
package net.minecraft.world;

import java.util.Map;
import java.util.TreeMap;

import net.minecraft.nbt.NBTTagCompound;

public class GameRules
{
	private final Map<String, String> rules = new TreeMap<>();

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

	public String func_82767_a(String name)
	{
		String s = rules.get(name);
		return s == null ? "" : s;
	}

	public boolean func_82766_b(String name)
	{
		return Boolean.parseBoolean(rules.get(name));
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

	public boolean func_82765_e(String name)
	{
		return rules.containsKey(name);
	}

	public NBTTagCompound func_82770_a()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		rules.forEach(nbt::func_74778_a);
		return nbt;
	}

	public void func_82768_a(NBTTagCompound nbt)
	{
		for(String k : nbt.func_150296_c())
			rules.put(k, nbt.func_74779_i(k));
	}
}
