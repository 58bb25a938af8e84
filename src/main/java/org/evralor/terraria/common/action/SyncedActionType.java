package org.evralor.terraria.common.action;

import java.util.function.Function;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * A kind of action a world keeps and performs later; it reads and writes its instances, so they
 * are saved with the world and sent to clients.
 */
public abstract class SyncedActionType<I extends InWorldSyncedAction<I>, T extends SyncedActionType<I, T>>
		extends IForgeRegistryEntry.Impl<T>
{
	/**
	 * The type keeps no state of its own and hands reading and writing to these two functions.
	 */
	protected final Function<NBTTagCompound, I> reader;
	protected final Function<I, NBTTagCompound> writer;

	public SyncedActionType(Function<NBTTagCompound, I> reader, Function<I, NBTTagCompound> writer)
	{
		this.reader = reader;
		this.writer = writer;
	}

	/**
	 * Gets exactly the "Data" compound that InWorldSyncedAction.write stored through write().
	 */
	public I read(NBTTagCompound nbt)
	{
		return reader.apply(nbt);
	}

	public NBTTagCompound write(I instance)
	{
		return writer.apply(instance);
	}
}
