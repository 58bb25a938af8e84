/*
 * Registry entry for one metadata section, supplying a fallback value and an NBT decoder.
 */
package org.evralor.terraria.api.resource;

import net.minecraft.nbt.NBTBase;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface ITcDataSectionBase
	extends IForgeRegistryEntry<ITcDataSectionBase>
{
	Object getDefault();

	Object deserialize(NBTBase nbt);
}
