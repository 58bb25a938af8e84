// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagByte (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByte extends NBTPrimitive
{
	private byte data;

	public NBTTagByte(byte data)
	{
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeByte(data);
	}

	/**
	 * Counts nothing read, unlike Minecraft, whose read charges an NBTSizeTracker.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = in.readByte();
	}

	@Override
	public byte func_74732_a()
	{
		return 1;
	}

	@Override
	public NBTTagByte func_74737_b()
	{
		return new NBTTagByte(data);
	}

	@Override
	Number value()
	{
		return data;
	}
}
