// Stand-in for Forge 1.12.2's net.minecraftforge.event.RegistryEvent (host class; only what the mod calls).
package net.minecraftforge.event;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.eventhandler.GenericEvent;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryEvent<T extends IForgeRegistryEntry<T>> extends GenericEvent<T>
{
	RegistryEvent(Class<T> clazz)
	{
		super(clazz);
	}

	public static class NewRegistry extends Event
	{
	}

	public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent<T>
	{
		private final IForgeRegistry<T> registry;
		private final ResourceLocation name;

		public Register(ResourceLocation name, IForgeRegistry<T> registry)
		{
			super(registry.getRegistrySuperType());
			this.name = name;
			this.registry = registry;
		}

		public ResourceLocation getName()
		{
			return name;
		}
	}
}
