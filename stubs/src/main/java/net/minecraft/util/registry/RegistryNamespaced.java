// Stand-in for Minecraft 1.12.2's net.minecraft.util.registry.RegistryNamespaced (host class; only what the mod calls).
package net.minecraft.util.registry;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Map;

public class RegistryNamespaced<K, V> extends RegistrySimple<K, V>
{
	protected final Map<V, K> inverseObjectRegistry = new IdentityHashMap<>();
	protected final Map<Integer, V> byId = new HashMap<>();
	protected final Map<V, Integer> idOf = new IdentityHashMap<>();

	public void func_177775_a(int id, K key, V value)
	{
		byId.put(id, value);
		idOf.put(value, id);
		func_82595_a(key, value);
	}

	@Override
	public void func_82595_a(K key, V value)
	{
		super.func_82595_a(key, value);
		inverseObjectRegistry.put(value, key);
		// Here a new value gets the first free id from byId.size() upward; Minecraft's putObject
		// assigns none.
		if(!idOf.containsKey(value))
		{
			int id = byId.size();
			while(byId.containsKey(id))
				++id;
			byId.put(id, value);
			idOf.put(value, id);
		}
	}

	public K func_177774_c(V value)
	{
		return inverseObjectRegistry.get(value);
	}

	public int func_148757_b(V value)
	{
		Integer i = idOf.get(value);
		return i == null ? -1 : i;
	}

	public V func_148754_a(int id)
	{
		return byId.get(id);
	}
}
