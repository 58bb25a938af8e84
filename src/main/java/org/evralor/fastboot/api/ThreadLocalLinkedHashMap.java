/*
 * Reads, views and clear are redirected to the calling thread's own map, which is filled through
 * getLocal. Methods not overridden here, such as put, remove and size, still act on the single
 * inherited map that all threads share.
 */
package org.evralor.fastboot.api;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.BiFunction;

/**
 * A linked hash map whose lookups, views and clearing go to a separate map for each thread.
 */
public class ThreadLocalLinkedHashMap<K, V>
		extends LinkedHashMap<K, V>
{
	/**
	 * withInitial gives each thread a new empty map on its first access, so threads never see each
	 * other's entries.
	 */
	final ThreadLocal<LinkedHashMap<K, V>> local = ThreadLocal.withInitial(LinkedHashMap::new);
	
	/**
	 * Entries added to the returned map are what get, the views and forEach see for this thread.
	 */
	public LinkedHashMap<K, V> getLocal()
	{
		return local.get();
	}
	
	@Override
	public boolean containsValue(Object value)
	{
		return getLocal().containsValue(value);
	}
	
	@Override
	public V get(Object key)
	{
		return getLocal().get(key);
	}
	
	@Override
	public V getOrDefault(Object key, V defaultValue)
	{
		return getLocal().getOrDefault(key, defaultValue);
	}
	
	@Override
	public void clear()
	{
		getLocal().clear();
	}
	
	@Override
	public Set<K> keySet()
	{
		return getLocal().keySet();
	}
	
	@Override
	public Collection<V> values()
	{
		return getLocal().values();
	}
	
	@Override
	public Set<Map.Entry<K, V>> entrySet()
	{
		return getLocal().entrySet();
	}
	
	@Override
	public void forEach(BiConsumer<? super K, ? super V> action)
	{
		getLocal().forEach(action);
	}
	
	@Override
	public void replaceAll(BiFunction<? super K, ? super V, ? extends V> function)
	{
		getLocal().replaceAll(function);
	}
}
