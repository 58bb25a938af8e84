// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagInt (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagInt extends NBTPrimitive
{
	private int data;

	public NBTTagInt(int data)
	{
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeInt(data);
	}

	/**
	 * Unlike Minecraft's read, this charges no NBTSizeTracker for the value.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = in.readInt();
	}

	@Override
	public byte func_74732_a()
	{
		return 3;
	}

	@Override
	public NBTTagInt func_74737_b()
	{
		return new NBTTagInt(data);
	}

	@Override
	Number value()
	{
		return data;
	}
}
