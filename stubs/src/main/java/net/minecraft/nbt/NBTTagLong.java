// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagLong (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive
{
	private long data;

	public NBTTagLong(long data)
	{
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeLong(data);
	}

	/**
	 * Counts nothing read, unlike Minecraft, whose read charges an NBTSizeTracker.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = in.readLong();
	}

	@Override
	public byte func_74732_a()
	{
		return 4;
	}

	@Override
	public NBTTagLong func_74737_b()
	{
		return new NBTTagLong(data);
	}

	@Override
	Number value()
	{
		return data;
	}
}
