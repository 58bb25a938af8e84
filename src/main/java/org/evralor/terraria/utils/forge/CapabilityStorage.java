package org.evralor.terraria.utils.forge;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.util.INBTSerializable;

/**
 * Stores a capability through the instance's own NBT serialization; an instance that is not
 * serializable is saved as nothing.
 */
public class CapabilityStorage<T>
		implements Capability.IStorage<T>
{
	@Override
	public NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side)
	{
		// null means nothing is written for this capability.
		return instance instanceof INBTSerializable ? ((INBTSerializable<?>) instance).serializeNBT() : null;
	}
	
	@Override
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt)
	{
		// A missing tag or an instance that is not serializable leaves the instance unchanged.
		if(instance instanceof INBTSerializable && nbt != null)
			((INBTSerializable) instance).deserializeNBT(nbt);
	}
}
