// Stand-in for the hammerlib mod's org.evralor.hammerlib.abstractions.sources.BaseObjectSourceEntry (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.hammerlib.abstractions.sources;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.registries.IForgeRegistryEntry;

public abstract class BaseObjectSourceEntry
		extends IForgeRegistryEntry.Impl<IObjectSourceType>
		implements IObjectSourceType
{
	@Override
	public abstract IObjectSource<?> readSource(NBTTagCompound tag);
}
