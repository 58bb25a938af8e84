// Stand-in for Forge 1.12.2's net.minecraftforge.registries.IForgeRegistryEntry (host class; only what the mod calls).
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

public interface IForgeRegistryEntry<V>
{
	V setRegistryName(ResourceLocation name);

	ResourceLocation getRegistryName();

	Class<V> getRegistryType();

	@SuppressWarnings("unchecked")
	abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T>
	{
		private ResourceLocation registryName;

		public final T setRegistryName(String name)
		{
			// Forge also logs a warning when an explicit prefix differs from the active mod's id;
			// this stub accepts any prefix silently.
			if(name.indexOf(':') < 0)
			{
				ModContainer mc = Loader.instance().activeModContainer();
				return setRegistryName(new ResourceLocation(mc == null ? "minecraft" : mc.getModId(), name));
			}
			return setRegistryName(new ResourceLocation(name));
		}

		@Override
		public final T setRegistryName(ResourceLocation name)
		{
			if(registryName != null)
				throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
			registryName = name;
			return (T) this;
		}

		public final T setRegistryName(String modID, String name)
		{
			return setRegistryName(new ResourceLocation(modID, name));
		}

		@Override
		public final ResourceLocation getRegistryName()
		{
			return registryName;
		}

		@Override
		public Class<T> getRegistryType()
		{
			Class<?> c = getClass();
			while(c.getSuperclass() != null && c.getSuperclass() != Impl.class)
				c = c.getSuperclass();
			return (Class<T>) c;
		}
	}
}
