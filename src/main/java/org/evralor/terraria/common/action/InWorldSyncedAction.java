package org.evralor.terraria.common.action;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.WorldServer;

import org.evralor.terraria.common.data.world.world.WorldDataTC;

/**
 * One pending action of a world, performed on the server once its delay (in ticks) ran out.
 */
public abstract class InWorldSyncedAction<T extends InWorldSyncedAction<T>>
{
	public final SyncedActionType<T, ?> type;
	public int delay;

	protected InWorldSyncedAction(SyncedActionType<T, ?> type)
	{
		this.type = type;
	}

	public abstract void perform(WorldServer world, WorldDataTC data);

	public T withDelay(int delay)
	{
		this.delay = delay;
		// Unchecked cast. It holds only while each subclass passes itself as T.
		return (T) this;
	}

	/**
	 * The type's id, the delay and the type's own data.
	 */
	public NBTTagCompound write()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		// The type is stored by registry name so read() can find the type again through
		// ActionRegistry.
		nbt.func_74778_a("Type", String.valueOf(type.getRegistryName()));
		nbt.func_74768_a("Delay", delay);
		nbt.func_74782_a("Data", type.write((T) this));
		return nbt;
	}

	/**
	 * Reads what write() made; null for an unknown type.
	 */
	public static InWorldSyncedAction<?> read(NBTTagCompound nbt)
	{
		// A type that is unknown on this side gives null, so callers must skip null results.
		SyncedActionType<?, ?> type = ActionRegistry.get(nbt.func_74779_i("Type"));
		if(type == null)
			return null;
		// A type's reader may return null. The delay is applied only to a real instance, after its
		// own data was read.
		InWorldSyncedAction<?> action = type.read(nbt.func_74775_l("Data"));
		if(action != null)
			action.delay = nbt.func_74762_e("Delay");
		return action;
	}
}
