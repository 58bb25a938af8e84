// Stand-in for Forge 1.12.2's net.minecraftforge.registries.ForgeRegistry (host class; only what the mod calls).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * Keeps entries by name and by numeric id, in registration order.
 */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V>
{
	private final ResourceLocation name;
	private final Class<V> superType;
	private final boolean saving;
	private final int maxId;
	private final ResourceLocation defaultKey;
	private final Map<ResourceLocation, V> names = new LinkedHashMap<>();
	private final Map<V, ResourceLocation> keys = new IdentityHashMap<>();
	private final Map<Integer, V> ids = new HashMap<>();
	private final Map<V, Integer> idsOf = new IdentityHashMap<>();
	private int nextId;
	private final List<AddCallback<V>> addCallbacks = new ArrayList<>();

	/** Told of every entry added (with the entry it replaced, if any), so other tables can follow. */
	public interface AddCallback<V extends IForgeRegistryEntry<V>>
	{
		void onAdd(ForgeRegistry<V> owner, int id, V obj, V oldObj);
	}

	ForgeRegistry(ResourceLocation name, Class<V> superType, boolean saving, int minId, int maxId, ResourceLocation defaultKey)
	{
		this.defaultKey = defaultKey;
		this.name = name;
		this.superType = superType;
		this.saving = saving;
		this.nextId = minId;
		this.maxId = maxId;
	}

	public ResourceLocation getRegistryName()
	{
		return name;
	}

	@Override
	public Class<V> getRegistrySuperType()
	{
		return superType;
	}

	@Override
	public synchronized void register(V value)
	{
		// Forge rejects additions once the registry is locked; this stub has no lock and accepts
		// them at any time.
		if(value == null)
			throw new NullPointerException("Can't add null-object to the registry " + name);
		ResourceLocation key = value.getRegistryName();
		if(key == null)
			throw new NullPointerException("Can't use a null-name for the registry, object " + value);
		if(keys.containsKey(value))
			throw new IllegalArgumentException("The object " + value + " has been registered twice for the same name " + key);
		V old = names.get(key);
		int id;
		if(old != null)
		{
			// a later registration under the same name replaces the earlier entry and keeps its id
			id = idsOf.remove(old);
			keys.remove(old);
		} else
		{
			if(nextId > maxId)
				throw new IllegalStateException("Registry " + name + " is full (max id " + maxId + ")");
			id = nextId++;
		}
		names.put(key, value);
		keys.put(value, key);
		ids.put(id, value);
		idsOf.put(value, id);
		for(AddCallback<V> callback : addCallbacks)
			callback.onAdd(this, id, value, old);
	}

	/** Adds a callback; it is told of the entries already there at once. */
	public synchronized void addCallback(AddCallback<V> callback)
	{
		addCallbacks.add(callback);
		for(Map.Entry<Integer, V> e : new ArrayList<>(ids.entrySet()))
			callback.onAdd(this, e.getKey(), e.getValue(), null);
	}

	@Override
	public boolean containsKey(ResourceLocation key)
	{
		return names.containsKey(key);
	}

	/** The entry of that name; for an unknown name the default entry, if the registry has one. */
	@Override
	public V getValue(ResourceLocation key)
	{
		V ret = names.get(key);
		return ret == null && defaultKey != null ? names.get(defaultKey) : ret;
	}

	public V getRaw(ResourceLocation key)
	{
		return names.get(key);
	}

	public V getValue(int id)
	{
		// An unknown id gives null in this stub, unlike Forge, which gives the default entry.
		return ids.get(id);
	}

	@Override
	public ResourceLocation getKey(V value)
	{
		// An unregistered value gives null here; Forge gives the registry's default key.
		return keys.get(value);
	}

	public int getID(V value)
	{
		Integer id = idsOf.get(value);
		// Forge falls back to the default entry's id before giving -1; this stub gives -1 for any
		// unregistered value, so getID by name does too.
		return id == null ? -1 : id;
	}

	public int getID(ResourceLocation key)
	{
		return getIDRaw(key);
	}

	public int getIDRaw(ResourceLocation key)
	{
		V value = names.get(key);
		return value == null ? -1 : getID(value);
	}

	@Override
	public Set<ResourceLocation> getKeys()
	{
		return Collections.unmodifiableSet(new LinkedHashSet<>(names.keySet()));
	}

	@Override
	public Collection<V> getValuesCollection()
	{
		return Collections.unmodifiableCollection(new ArrayList<>(names.values()));
	}

	@Override
	public List<V> getValues()
	{
		return Collections.unmodifiableList(new ArrayList<>(names.values()));
	}

	@Override
	public Set<Map.Entry<ResourceLocation, V>> getEntries()
	{
		return Collections.unmodifiableSet(new LinkedHashMap<>(names).entrySet());
	}

	@Override
	public Iterator<V> iterator()
	{
		return getValues().iterator();
	}

	@Override
	public String toString()
	{
		return "Registry[" + name + "]";
	}
}
