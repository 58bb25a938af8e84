package org.evralor.terraria.common.data;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import net.minecraft.util.ITickable;

/**
 * A map that creates its values on first request and ticks those that are ITickable.
 */
public class TickingDataWatcher<K, V>
{
	/**
	 * Values created by get join tickables at once; edits made straight to the map need
	 * markForUpdate.
	 */
	private final Map<K, V> map = new HashMap<>();
	private final List<ITickable> tickables = new ArrayList<>();
	private final Function<K, V> factory;
	private boolean updateTickables;

	public TickingDataWatcher(Function<K, V> factory)
	{
		this.factory = factory;
	}

	/**
	 * Creates the value on first request. A null result is not kept, so a value whose kind is
	 * registered later is still created then.
	 */
	public V get(K key)
	{
		V v = map.get(key);
		if(v != null)
			return v;
		v = factory.apply(key);
		if(v == null)
			return null;
		map.put(key, v);
		if(v instanceof ITickable)
			tickables.add((ITickable) v);
		return v;
	}

	/**
	 * Never creates a value, and a null key always gives null.
	 */
	public V getExisting(K key)
	{
		return key != null ? map.get(key) : null;
	}

	public Collection<V> values()
	{
		// A live view of the map, not a copy; changes made through it need markForUpdate.
		return map.values();
	}

	public Map<K, V> getMap()
	{
		return map;
	}

	public void clear()
	{
		map.clear();
		tickables.clear();
	}

	/**
	 * The tickable list is rebuilt from the map on the next update, after the map was changed
	 * directly.
	 */
	public void markForUpdate()
	{
		updateTickables = true;
	}

	public void update()
	{
		if(updateTickables)
		{
			updateTickables = false;
			tickables.clear();
			for(V v : map.values())
				if(v instanceof ITickable)
					tickables.add((ITickable) v);
		}
		// The size is read on each pass, so a tickable that get adds during ticking is ticked in
		// the same update.
		for(int i = 0; i < tickables.size(); ++i)
			tickables.get(i).func_73660_a();
	}
}
