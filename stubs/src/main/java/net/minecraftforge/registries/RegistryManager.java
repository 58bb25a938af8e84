// Stand-in for Forge 1.12.2's net.minecraftforge.registries.RegistryManager (host class; only what the mod calls).
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/**
 * Every registry created, by name and by the type of its entries.
 */
public class RegistryManager
{
	public static final RegistryManager ACTIVE = new RegistryManager();

	private final Map<ResourceLocation, ForgeRegistry<?>> registries = new LinkedHashMap<>();
	private final Map<Class<?>, ResourceLocation> superTypes = new LinkedHashMap<>();

	synchronized <V extends IForgeRegistryEntry<V>> ForgeRegistry<V> createRegistry(ResourceLocation name, ForgeRegistry<V> registry)
	{
		if(registries.containsKey(name))
			throw new IllegalArgumentException("Attempted to register a registry for " + name + " twice");
		if(superTypes.containsKey(registry.getRegistrySuperType()))
			throw new IllegalArgumentException("Duplicate registry type " + registry.getRegistrySuperType() + " for " + name);
		registries.put(name, registry);
		superTypes.put(registry.getRegistrySuperType(), name);
		return registry;
	}

	@SuppressWarnings("unchecked")
	public <V extends IForgeRegistryEntry<V>> IForgeRegistry<V> getRegistry(Class<? super V> cls)
	{
		// This stub also walks up the superclasses of the given class; Forge looks up only the
		// exact type it was given.
		for(Class<?> c = cls; c != null; c = c.getSuperclass())
		{
			ResourceLocation name = superTypes.get(c);
			if(name != null)
				return (IForgeRegistry<V>) registries.get(name);
		}
		return null;
	}

	public synchronized List<ForgeRegistry<?>> getRegistries()
	{
		return new ArrayList<>(registries.values());
	}
}
