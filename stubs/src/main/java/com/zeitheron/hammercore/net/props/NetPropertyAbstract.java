// Stand-in for the library class com.zeitheron.hammercore.net.props.NetPropertyAbstract (only what the mod uses).
package com.zeitheron.hammercore.net.props;

import java.util.Objects;

import net.minecraft.nbt.NBTTagCompound;

/** A value kept by a handler (a tile) that is saved and synced with it; setting a new value notifies the handler. */
public abstract class NetPropertyAbstract<T>
{
	public final IPropertyChangeHandler handler;
	public final int id;
	protected T value;

	public NetPropertyAbstract(IPropertyChangeHandler handler)
	{
		this(handler, null);
	}

	public NetPropertyAbstract(IPropertyChangeHandler handler, T initialValue)
	{
		this.handler = handler;
		this.value = initialValue;
		this.id = handler != null ? handler.registerProperty(this) : -1;
	}

	public T get()
	{
		return value;
	}

	public T set(T value)
	{
		T prev = this.value;
		this.value = value;
		if(!Objects.equals(prev, value) && handler != null)
			handler.notifyOfChange(this);
		return prev;
	}

	public abstract NBTTagCompound writeToNBT(NBTTagCompound nbt);

	public abstract void readFromNBT(NBTTagCompound nbt);
}
