// Stand-in for Minecraft 1.12.2's net.minecraft.network.datasync.EntityDataManager (host class; only what the mod calls).
package net.minecraft.network.datasync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.minecraft.entity.Entity;

public class EntityDataManager
{
	private static final Map<Class<? extends Entity>, Integer> NEXT_ID = new HashMap<>();
	private final Entity entity;
	/**
	 * Accessed with no read-write lock, unlike Minecraft's manager.
	 */
	private final Map<Integer, DataEntry<?>> entries = new HashMap<>();
	private boolean dirty;

	public EntityDataManager(Entity entity)
	{
		this.entity = entity;
	}

	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> clazz, DataSerializer<T> serializer)
	{
		int id;
		synchronized(NEXT_ID)
		{
			if(NEXT_ID.containsKey(clazz))
				id = NEXT_ID.get(clazz) + 1;
			else
			{
				id = 0;
				for(Class<?> c = clazz.getSuperclass(); c != null && Entity.class.isAssignableFrom(c); c = c.getSuperclass())
					if(NEXT_ID.containsKey(c))
					{
						id = NEXT_ID.get(c) + 1;
						break;
					}
			}
			if(id > 254)
				throw new IllegalArgumentException("Data value id is too big with " + id + "! (Max is 254)");
			NEXT_ID.put(clazz, id);
		}
		return serializer.func_187161_a(id);
	}

	/**
	 * Ids over 254 and serializers absent from DataSerializers are not rejected here, unlike
	 * Minecraft.
	 */
	public <T> void func_187214_a(DataParameter<T> key, T value)
	{
		if(entries.containsKey(key.func_187155_a()))
			throw new IllegalArgumentException("Duplicate id value for " + key.func_187155_a() + "!");
		entries.put(key.func_187155_a(), new DataEntry<>(key, value));
	}

	@SuppressWarnings("unchecked")
	private <T> DataEntry<T> getEntry(DataParameter<T> key)
	{
		DataEntry<T> entry = (DataEntry<T>) entries.get(key.func_187155_a());
		if(entry == null)
			throw new NullPointerException("Data parameter " + key.func_187155_a() + " is not registered for " + entity.getClass().getName());
		return entry;
	}

	public <T> T func_187225_a(DataParameter<T> key)
	{
		return getEntry(key).value;
	}

	public <T> void func_187227_b(DataParameter<T> key, T value)
	{
		DataEntry<T> entry = getEntry(key);
		if(!Objects.equals(value, entry.value))
		{
			entry.value = value;
			entry.dirty = true;
			dirty = true;
			entity.func_184206_a(key);
		}
	}

	public <T> void func_187217_b(DataParameter<T> key)
	{
		getEntry(key).dirty = true;
		dirty = true;
	}

	public static class DataEntry<T>
	{
		private final DataParameter<T> key;
		private T value;
		private boolean dirty = true;

		public DataEntry(DataParameter<T> key, T value)
		{
			this.key = key;
			this.value = value;
		}
	}
}
