/*
 * Keeps a static registry of per-cube data types, each under a string id with a factory that takes
 * the owning CubeDataTC. CubeDataTC uses it to create instances by class or rebuild them from
 * saved tags. Subclasses override writeToNBT and readFromNBT, and the final serializeNBT adds the
 * registered "Id" so createAndLoadFromNBT can pick the factory on load.
 */
package org.evralor.terraria.common.data.world.cube;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

import org.evralor.terraria.api.world.IUnloadHook;

public class BaseCubeDataTC
		implements INBTSerializable<NBTTagCompound>, IUnloadHook
{
	private static final Map<String, Function<CubeDataTC, ? extends BaseCubeDataTC>> REGISTRY = new HashMap<>();
	private static final Map<Class, String> TYPE_REGISTRY = new HashMap<>();

	/**
	 * Ids must be unique or this throws. The class-to-id mapping is not checked, so registering a
	 * class under a second id repoints it to the newer id.
	 */
	public static <T extends BaseCubeDataTC> void register(String id, Class<T> type, Function<CubeDataTC, T> factory)
	{
		if(REGISTRY.containsKey(id))
			throw new RuntimeException("Attempted to register duplicate base cube data with id \"" + id + "\"!");
		REGISTRY.put(id, factory);
		TYPE_REGISTRY.put(type, id);
	}

	/**
	 * Returns null for an unregistered class, and CubeDataTC.getData caches that null.
	 */
	public static <T extends BaseCubeDataTC> T create(Class<T> type, CubeDataTC data)
	{
		if(TYPE_REGISTRY.containsKey(type))
			return type.cast(REGISTRY.get(TYPE_REGISTRY.get(type)).apply(data));
		return null;
	}

	/**
	 * An id with no registered factory yields null, and CubeDataTC.deserializeNBT then drops that
	 * tag.
	 */
	public static BaseCubeDataTC createAndLoadFromNBT(NBTTagCompound nbt, CubeDataTC data)
	{
		Function<CubeDataTC, ? extends BaseCubeDataTC> func = REGISTRY.get(nbt.func_74779_i("Id"));
		if(func != null)
		{
			BaseCubeDataTC bd = func.apply(data);
			bd.deserializeNBT(nbt);
			return bd;
		}
		return null;
	}

	public final CubeDataTC data;

	public BaseCubeDataTC(CubeDataTC data)
	{
		this.data = data;
	}

	@Override
	public void onUnload()
	{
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
		nbt.func_74778_a("Id", TYPE_REGISTRY.get(getClass()));
		writeToNBT(nbt);
		return nbt;
	}

	/**
	 * Raw-cast view of the type registry's key set, used to create every registered type on a
	 * cube's first tick.
	 */
	public static Set<Class<? extends BaseCubeDataTC>> getRegistryEntries()
	{
		return (Set) TYPE_REGISTRY.keySet();
	}
}
