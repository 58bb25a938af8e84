/*
 * Maps string ids to factories and classes to ids, so world data pieces can be built by class or
 * rebuilt from saved NBT. serializeNBT writes the id registered for the runtime class into an Id
 * entry. createAndLoadFromNBT looks up that entry, builds the piece for its parent and feeds it
 * the tag. Subclasses only fill in writeToNBT and readFromNBT.
 */
package org.evralor.terraria.common.data.world.world;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.common.util.INBTSerializable;

public class BaseWorldDataTC
		implements INBTSerializable<NBTTagCompound>
{
	private static final Map<String, Function<WorldDataTC, ? extends BaseWorldDataTC>> REGISTRY = new HashMap<>();
	private static final Map<Class, String> TYPE_REGISTRY = new HashMap<>();

	public static <T extends BaseWorldDataTC> void register(String s, Class<T> type, Function<WorldDataTC, T> func)
	{
		// Only the id must be unique; registering another id for the same class quietly repoints
		// TYPE_REGISTRY to the newer id.
		if(REGISTRY.containsKey(s)) throw new RuntimeException("Attempted to register duplicate base cube data with id \"" + s + "\"!");
		REGISTRY.put(s, func);
		TYPE_REGISTRY.put(type, s);
	}

	public static <T extends BaseWorldDataTC> T create(Class<T> type, WorldDataTC parent)
	{
		if(TYPE_REGISTRY.containsKey(type))
			return type.cast(REGISTRY.get(TYPE_REGISTRY.get(type)).apply(parent));
		// Classes that were never registered get null rather than an exception.
		return null;
	}

	public static BaseWorldDataTC createAndLoadFromNBT(NBTTagCompound nbt, WorldDataTC parent)
	{
		Function<WorldDataTC, ? extends BaseWorldDataTC> func = REGISTRY.get(nbt.func_74779_i("Id"));
		if(func != null)
		{
			BaseWorldDataTC bd = func.apply(parent);
			bd.deserializeNBT(nbt);
			return bd;
		}
		return null;
	}

	public final WorldDataTC data;

	public BaseWorldDataTC(WorldDataTC data)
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
		// Id is written before writeToNBT, so a subclass writing its own Id key would replace it
		// and break reloading.
		nbt.func_74778_a("Id", TYPE_REGISTRY.get(getClass()));
		writeToNBT(nbt);
		return nbt;
	}

	public static Set<Class<? extends BaseWorldDataTC>> getRegistryEntries()
	{
		return (Set<Class<? extends BaseWorldDataTC>>) (Set) TYPE_REGISTRY.keySet();
	}
}
