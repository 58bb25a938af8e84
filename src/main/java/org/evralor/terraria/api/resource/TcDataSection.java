/*
 * Typed base for metadata sections. get and opt look the section up in a resource's metadata
 * through MetadataRepository. type() lets DeserializedMetadata cast stored values to T.
 */
package org.evralor.terraria.api.resource;

import java.util.Optional;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class TcDataSection<T>
	extends IForgeRegistryEntry.Impl<ITcDataSectionBase>
	implements ITcDataSectionBase
{
	public T get(ResourceLocation location)
	{
		return MetadataRepository.get(location).get(this);
	}

	public Optional<T> opt(ResourceLocation location)
	{
		return MetadataRepository.get(location).opt(this);
	}

	@Override
	public abstract T deserialize(NBTBase nbt);

	@Override
	public abstract T getDefault();

	public abstract Class<T> type();
}
