// Stand-in for Minecraft 1.12.2's net.minecraft.entity.EntityList (host class; only what the mod calls).
package net.minecraft.entity;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityEntry;
import net.minecraftforge.fml.common.registry.EntityRegistry;

public class EntityList
{
	@Nullable
	public static ResourceLocation func_191301_a(Entity entityIn)
	{
		return func_191306_a(entityIn.getClass());
	}

	@Nullable
	public static ResourceLocation func_191306_a(Class<? extends Entity> entityClass)
	{
		EntityEntry entry = EntityRegistry.getEntry(entityClass);
		return entry == null ? null : entry.getRegistryName();
	}

	@Nullable
	public static String func_75621_b(Entity entityIn)
	{
		EntityEntry entry = EntityRegistry.getEntry(entityIn.getClass());
		return entry == null ? null : entry.getName();
	}
}
