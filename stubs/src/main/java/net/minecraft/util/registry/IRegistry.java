// Stand-in for Minecraft 1.12.2's net.minecraft.util.registry.IRegistry (host interface; only what the mod calls).
package net.minecraft.util.registry;

import java.util.Set;

public interface IRegistry<K, V> extends Iterable<V>
{
	V func_82594_a(K key);

	void func_82595_a(K key, V value);

	Set<K> func_148742_b();

	default V getObject(K key)
	{
		return func_82594_a(key);
	}

	default void putObject(K key, V value)
	{
		func_82595_a(key, value);
	}
}
