/*
 * Keeps at most one object per class key in a HashMap until clear empties it.
 */
package org.evralor.terraria.api.client.render;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

public class TemporalStorage
{
	private final Map<Class, Object> storage = new HashMap<>();

	public <T> T computeIfAbsent(Class<T> type, Supplier<T> generator)
	{
		// The supplier runs only when the type has no mapping yet; a null result stores nothing.
		return (T) storage.computeIfAbsent(type, t -> generator.get());
	}

	public <T> T get(Class<T> type)
	{
		return (T) storage.get(type);
	}

	public <T> void put(Class<T> type, T instance)
	{
		storage.put(type, instance);
	}

	public void clear()
	{
		storage.clear();
	}
}
