// Stand-in for Minecraft 1.12.2's net.minecraft.world.WorldType (host class; only what the mod calls).
package net.minecraft.world;

import java.util.Arrays;

public class WorldType
{
	public static WorldType[] field_77139_a = new WorldType[16];
	public static final WorldType field_77137_b = new WorldType(0, "default");
	/**
	 * Only these two types are registered here; Minecraft also registers the flat, large-biome,
	 * amplified, customized and 1.1 default types.
	 */
	public static final WorldType field_180272_g = new WorldType(5, "debug_all_block_states");

	private final int id;
	private final String name;

	public WorldType(String name)
	{
		this(getNextID(), name);
	}

	private WorldType(int id, String name)
	{
		if(id >= field_77139_a.length)
			field_77139_a = Arrays.copyOf(field_77139_a, id + 16);
		this.id = id;
		this.name = name;
		field_77139_a[id] = this;
	}

	private static int getNextID()
	{
		for(int i = 0; i < field_77139_a.length; ++i)
			if(field_77139_a[i] == null)
				return i;
		return field_77139_a.length;
	}

	public String func_77127_a()
	{
		return name;
	}

	public static WorldType func_77130_a(String name)
	{
		for(WorldType t : field_77139_a)
			if(t != null && t.name.equalsIgnoreCase(name))
				return t;
		return null;
	}
}
