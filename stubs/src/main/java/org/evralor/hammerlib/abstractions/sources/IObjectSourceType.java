// Stand-in for the hammerlib mod's org.evralor.hammerlib.abstractions.sources.IObjectSourceType (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammerlib.abstractions.sources;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * A kind of object source; it reads back the sources it wrote.
 */
public interface IObjectSourceType
		extends IForgeRegistryEntry<IObjectSourceType>
{
	IObjectSource<?> readSource(NBTTagCompound tag);
}
