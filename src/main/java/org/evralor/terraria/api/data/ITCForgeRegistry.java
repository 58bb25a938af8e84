package org.evralor.terraria.api.data;

import java.util.Optional;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistry;

/**
 * Added to Forge's registries (by a mixin): entries renamed over versions are still found under
 * their old names.
 */
public interface ITCForgeRegistry
{
	/**
	 * Lookups of any of the old names go to the new name.
	 */
	void registerRefactor(ResourceLocation newName, ResourceLocation... oldNames);

	static Optional<ITCForgeRegistry> get(IForgeRegistry<?> registry)
	{
		// Empty for registries that do not implement this interface, so no renames can be
		// registered on them.
		return registry instanceof ITCForgeRegistry ? Optional.of((ITCForgeRegistry) registry) : Optional.empty();
	}
}
