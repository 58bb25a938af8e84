// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistry (host class; only what the mod calls).
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

/**
 * Forge's interface declares more methods than these, containsValue among them.
 */
public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> extends Iterable<V>
{
	Class<V> getRegistrySuperType();

	void register(V value);

	boolean containsKey(ResourceLocation key);

	V getValue(ResourceLocation key);

	ResourceLocation getKey(V value);

	Set<ResourceLocation> getKeys();

	Collection<V> getValuesCollection();

	List<V> getValues();

	Set<Map.Entry<ResourceLocation, V>> getEntries();
}
