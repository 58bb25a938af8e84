// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.EntityEntry (host class; only what the mod calls).
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class EntityEntry extends IForgeRegistryEntry.Impl<EntityEntry>
{
	private final Class<? extends Entity> cls;
	private final String name;

	public EntityEntry(Class<? extends Entity> cls, String name)
	{
		this.cls = cls;
		this.name = name;
	}

	public Class<? extends Entity> getEntityClass()
	{
		return cls;
	}

	public String getName()
	{
		return name;
	}

	public Entity newInstance(World world)
	{
		try
		{
			return cls.getConstructor(World.class).newInstance(world);
		} catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Unable to create entity " + cls.getName(), e);
		}
	}
}
