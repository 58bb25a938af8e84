// Stand-in for Forge 1.12.2's net.minecraftforge.registries.RegistryBuilder (host class; only what the mod calls).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

/**
 * Forge's builder also takes add, clear and create callbacks and override options; this stub has
 * none of them.
 */
public class RegistryBuilder<T extends IForgeRegistryEntry<T>>
{
	private ResourceLocation registryName;
	private Class<T> registryType;
	private boolean saveToDisc = true;
	private int minId = 0;
	private int maxId = Integer.MAX_VALUE - 1;
	private ResourceLocation defaultKey;

	public RegistryBuilder<T> setName(ResourceLocation name)
	{
		registryName = name;
		return this;
	}

	public RegistryBuilder<T> setType(Class<T> type)
	{
		registryType = type;
		return this;
	}

	public RegistryBuilder<T> setIDRange(int min, int max)
	{
		minId = Math.max(min, 0);
		maxId = Math.min(max, Integer.MAX_VALUE - 1);
		return this;
	}

	public RegistryBuilder<T> setMaxID(int max)
	{
		return setIDRange(0, max);
	}

	/** A lookup of an unknown name gives the entry registered under this key. */
	public RegistryBuilder<T> setDefaultKey(ResourceLocation key)
	{
		defaultKey = key;
		return this;
	}

	public RegistryBuilder<T> disableSaving()
	{
		saveToDisc = false;
		return this;
	}

	public IForgeRegistry<T> create()
	{
		if(registryName == null || registryType == null)
			throw new IllegalStateException("A registry needs a name and a type");
		return RegistryManager.ACTIVE.createRegistry(registryName, new ForgeRegistry<>(registryName, registryType, saveToDisc, minId, maxId, defaultKey));
	}
}
