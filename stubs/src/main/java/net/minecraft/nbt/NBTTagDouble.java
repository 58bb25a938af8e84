// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagDouble (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTPrimitive
{
	private double data;

	public NBTTagDouble(double data)
	{
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeDouble(data);
	}

	/**
	 * Counts nothing read, unlike Minecraft, whose read charges an NBTSizeTracker.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = in.readDouble();
	}

	@Override
	public byte func_74732_a()
	{
		return 6;
	}

	@Override
	public NBTTagDouble func_74737_b()
	{
		return new NBTTagDouble(data);
	}

	@Override
	Number value()
	{
		return data;
	}
}
