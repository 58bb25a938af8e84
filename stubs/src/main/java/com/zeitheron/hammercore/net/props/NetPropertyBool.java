// Stand-in for the library class com.zeitheron.hammercore.net.props.NetPropertyBool (only what the mod uses).
package com.zeitheron.hammercore.net.props;

import net.minecraft.nbt.NBTTagCompound;

public class NetPropertyBool
		extends NetPropertyAbstract<Boolean>
{
	public NetPropertyBool(IPropertyChangeHandler handler)
	{
		super(handler, false);
	}

	public NetPropertyBool(IPropertyChangeHandler handler, boolean initialValue)
	{
		super(handler, initialValue);
	}

	@Override
	public Boolean get()
	{
		return value != null && value;
	}

	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		nbt.func_74757_a("Val", get());
		return nbt;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		value = nbt.func_74767_n("Val");
	}
}
