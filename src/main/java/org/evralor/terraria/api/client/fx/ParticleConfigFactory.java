/*
 * Registry entry that creates a fresh particle config of its own kind for a given world.
 */
package org.evralor.terraria.api.client.fx;

import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class ParticleConfigFactory
		extends IForgeRegistryEntry.Impl<ParticleConfigFactory>
{
	public abstract ParticleConfig<?> create(World world);
}
