// Stand-in for the library class com.zeitheron.hammercore.net.props.NetPropertyString (only what the mod uses).
package com.zeitheron.hammercore.net.props;

import net.minecraft.nbt.NBTTagCompound;

public class NetPropertyString
		extends NetPropertyAbstract<String>
{
	public NetPropertyString(IPropertyChangeHandler handler)
	{
		super(handler);
	}

	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound nbt)
	{
		if(value != null)
			nbt.func_74778_a("Val", value);
		return nbt;
	}

	@Override
	public void readFromNBT(NBTTagCompound nbt)
	{
		value = nbt.func_150297_b("Val", 8) ? nbt.func_74779_i("Val") : null;
	}
}
