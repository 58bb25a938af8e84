/*
 * Keeps a static registry of entity data parts, each kind bound to a string id, a class and a
 * factory that builds it for an EntityDataTC. create builds a part from its class. serializeNBT
 * stores the id under "Id" beside the part's own fields, and createAndLoadFromNBT reads that id
 * back to pick the factory before the new part loads. Subclasses override writeToNBT and
 * readFromNBT only.
 */
package org.evralor.terraria.common.data.entity;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * A pluggable part of EntityDataTC, registered under a string id that is saved with it.
 */
public class BaseEntityDataTC
		implements INBTSerializable<NBTTagCompound>
{
	/**
	 * Looked up by saved id at load time; TYPE_REGISTRY gives the id for a class, so create and
	 * serializeNBT go from class to id to factory.
	 */
	private static final Map<String, Function<EntityDataTC, ? extends BaseEntityDataTC>> REGISTRY = new HashMap<>();
	private static final Map<Class, String> TYPE_REGISTRY = new HashMap<>();

	public static <T extends BaseEntityDataTC> void register(String id, Class<T> type, Function<EntityDataTC, T> factory)
	{
		// Only ids are checked for duplicates.
		if(REGISTRY.containsKey(id))
			throw new RuntimeException("Attempted to register duplicate base entity data with id \"" + id + "\"!");
		REGISTRY.put(id, factory);
		TYPE_REGISTRY.put(type, id);
	}

	public static <T extends BaseEntityDataTC> T create(Class<T> type, EntityDataTC data)
	{
		// Matches the exact class only, so a subclass of a registered type is not found and gives
		// null.
		if(TYPE_REGISTRY.containsKey(type))
			return type.cast(REGISTRY.get(TYPE_REGISTRY.get(type)).apply(data));
		return null;
	}

	public static BaseEntityDataTC createAndLoadFromNBT(NBTTagCompound nbt, EntityDataTC data)
	{
		// An id with no registered factory returns null instead of throwing, so that part is
		// dropped on load.
		Function<EntityDataTC, ? extends BaseEntityDataTC> func = REGISTRY.get(nbt.func_74779_i("Id"));
		if(func != null)
		{
			BaseEntityDataTC bd = func.apply(data);
			bd.deserializeNBT(nbt);
			return bd;
		}
		return null;
	}

	public static Set<Class<? extends BaseEntityDataTC>> getRegistryEntries()
	{
		// A live view of the registered classes, not a copy; the raw cast only widens the key
		// type.
		return (Set) TYPE_REGISTRY.keySet();
	}

	public final EntityDataTC data;

	public BaseEntityDataTC(EntityDataTC data)
	{
		this.data = data;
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
		// The id is written before the subclass data, so a key of the same name in writeToNBT
		// would replace it.
		nbt.func_74778_a("Id", TYPE_REGISTRY.get(getClass()));
		writeToNBT(nbt);
		return nbt;
	}
}
