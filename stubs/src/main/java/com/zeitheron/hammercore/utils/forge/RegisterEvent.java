// Stand-in for the library class com.zeitheron.hammercore.utils.forge.RegisterEvent (only what the mod uses).
package com.zeitheron.hammercore.utils.forge;

import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegisterEvent<T extends IForgeRegistryEntry<T>>
{
	private final Class<T> type;
	private final IForgeRegistry<T> registry;

	public RegisterEvent(Class<T> type, IForgeRegistry<T> registry)
	{
		this.type = type;
		this.registry = registry;
	}

	public boolean is(Class<?> type)
	{
		return this.type == type;
	}
}
