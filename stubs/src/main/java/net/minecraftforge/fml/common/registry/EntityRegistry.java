// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.registry.EntityRegistry (host class; only what the mod calls).
package net.minecraftforge.fml.common.registry;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public class EntityRegistry
{
	@Nullable
	public static EntityEntry getEntry(Class<? extends Entity> entity)
	{
		for(EntityEntry entry : ForgeRegistries.ENTITIES)
			if(entry.getEntityClass() == entity)
				return entry;
		return null;
	}
}
