// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.ICapabilitySerializable (host class; only what the mod calls).
package net.minecraftforge.common.capabilities;

import net.minecraft.nbt.NBTBase;
import net.minecraftforge.common.util.INBTSerializable;

public interface ICapabilitySerializable<T extends NBTBase> extends ICapabilityProvider, INBTSerializable<T>
{
}
