// Stand-in for Minecraft 1.12.2's net.minecraft.stats.StatList (host class; only what the mod calls).
package net.minecraft.stats;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.item.Item;
import net.minecraft.util.text.TextComponentTranslation;

public class StatList
{
	private static final Map<Item, StatBase> OBJECT_USE_STATS = new HashMap<>();

	@Nullable
	public static StatBase func_188056_d(Item item)
	{
		if(item == null || item.getRegistryName() == null)
			return null;
		// Built on demand here; Minecraft fills its table once at start-up.
		return OBJECT_USE_STATS.computeIfAbsent(item, i -> new StatBase("stat.useItem." + i.getRegistryName().toString().replace(':', '.'), new TextComponentTranslation("stat.useItem", i.func_77658_a() + ".name")));
	}
}
