// Stand-in for Minecraft 1.12.2's net.minecraft.util.registry.RegistryNamespacedDefaultedByKey (host class; only what the mod calls).
package net.minecraft.util.registry;

/**
 * Unknown values get a null name here, not the default key.
 */
public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V>
{
	private final K defaultKey;

	public RegistryNamespacedDefaultedByKey(K defaultKey)
	{
		this.defaultKey = defaultKey;
	}

	@Override
	public V func_82594_a(K key)
	{
		V v = super.func_82594_a(key);
		return v == null ? super.func_82594_a(defaultKey) : v;
	}

	@Override
	public V func_148754_a(int id)
	{
		V v = super.func_148754_a(id);
		return v == null ? super.func_82594_a(defaultKey) : v;
	}
}
