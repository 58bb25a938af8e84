// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.Capability (host class; only what the mod calls).
package net.minecraftforge.common.capabilities;

import java.util.concurrent.Callable;

import javax.annotation.Nullable;

import net.minecraft.nbt.NBTBase;
import net.minecraft.util.EnumFacing;

public class Capability<T>
{
	public interface IStorage<T>
	{
		@Nullable
		NBTBase writeNBT(Capability<T> capability, T instance, EnumFacing side);

		void readNBT(Capability<T> capability, T instance, EnumFacing side, NBTBase nbt);
	}

	private final String name;
	/**
	 * The storage and factory are kept but never exposed in this stub, unlike Forge, whose
	 * Capability offers getStorage, getDefaultInstance, readNBT and writeNBT.
	 */
	private final IStorage<T> storage;
	private final Callable<? extends T> factory;

	Capability(String name, IStorage<T> storage, Callable<? extends T> factory)
	{
		this.name = name;
		this.storage = storage;
		this.factory = factory;
	}

	public String getName()
	{
		return name;
	}

	@SuppressWarnings("unchecked")
	public <R> R cast(T instance)
	{
		return (R) instance;
	}

	@Override
	public String toString()
	{
		return "Capability[" + name + "]";
	}
}
