/*
 * Keeps a static registry of player data parts, each kind bound to a string id, its class and a
 * factory that builds it for a PlayerDataTC. Ids map both ways: getType and createAndLoadFromNBT
 * go from a saved id to a class or a loaded part, while create and serializeNBT go from a class to
 * its id. doSync lets a part stay out of sync packets, and subclasses fill in writeToNBT and
 * readFromNBT.
 */
package org.evralor.terraria.common.data.player;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * A pluggable part of PlayerDataTC, registered under a string id that is saved with it.
 */
public class BasePlayerDataTC
		implements INBTSerializable<NBTTagCompound>
{
	/**
	 * Three maps filled together by register: id to factory, id to class, and class to id.
	 */
	private static final Map<String, Function<PlayerDataTC, ? extends BasePlayerDataTC>> REGISTRY = new HashMap<>();
	private static final Map<String, Class<? extends BasePlayerDataTC>> ID_REGISTRY = new HashMap<>();
	private static final Map<Class, String> TYPE_REGISTRY = new HashMap<>();

	public static <T extends BasePlayerDataTC> void register(String id, Class<T> type, Function<PlayerDataTC, T> factory)
	{
		// Duplicate ids are rejected before any map is written, so a failed call leaves all three
		// unchanged.
		if(REGISTRY.containsKey(id))
			throw new RuntimeException("Attempted to register duplicate base player data with id \"" + id + "\"!");
		REGISTRY.put(id, factory);
		ID_REGISTRY.put(id, type);
		TYPE_REGISTRY.put(type, id);
	}

	public static <T extends BasePlayerDataTC> T create(Class<T> type, PlayerDataTC data)
	{
		// Exact class lookup; an unregistered class, including a subclass of a registered one,
		// gives null.
		if(TYPE_REGISTRY.containsKey(type))
			return type.cast(REGISTRY.get(TYPE_REGISTRY.get(type)).apply(data));
		return null;
	}

	/**
	 * The class registered under the id, or null.
	 */
	public static Class<? extends BasePlayerDataTC> getType(String id)
	{
		return ID_REGISTRY.get(id);
	}

	public static BasePlayerDataTC createAndLoadFromNBT(NBTTagCompound nbt, PlayerDataTC data)
	{
		// A saved id with no factory returns null; otherwise the new part reads its fields through
		// deserializeNBT.
		Function<PlayerDataTC, ? extends BasePlayerDataTC> func = REGISTRY.get(nbt.func_74779_i("Id"));
		if(func != null)
		{
			BasePlayerDataTC bd = func.apply(data);
			bd.deserializeNBT(nbt);
			return bd;
		}
		return null;
	}

	public static Set<Class<? extends BasePlayerDataTC>> getRegistryEntries()
	{
		// A live key view of TYPE_REGISTRY, so it reflects later registrations.
		return (Set) TYPE_REGISTRY.keySet();
	}

	public final PlayerDataTC data;

	public BasePlayerDataTC(PlayerDataTC data)
	{
		this.data = data;
	}

	public EntityPlayer getPlayer()
	{
		// Null when the part was built without a PlayerDataTC.
		return data != null ? data.getPlayer() : null;
	}

	/**
	 * Whether this part goes into the sync packets (PlayerDataTC.syncSerialization).
	 */
	public boolean doSync()
	{
		return true;
	}

	public void writeToNBT(NBTTagCompound nbt)
	{
	}

	public void readFromNBT(NBTTagCompound nbt)
	{
	}

	@Override
	public final void deserializeNBT(NBTTagCompound nbt)
	{
		readFromNBT(nbt);
	}

	@Override
	public final NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// The id goes in first, so a subclass writing its own "Id" key would replace it.
		nbt.func_74778_a("Id", TYPE_REGISTRY.get(getClass()));
		writeToNBT(nbt);
		return nbt;
	}
}
