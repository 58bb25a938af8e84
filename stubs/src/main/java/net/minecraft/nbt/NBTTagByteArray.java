// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagByteArray (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagByteArray extends NBTBase
{
	private byte[] data;

	public NBTTagByteArray(byte[] data)
	{
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		for(byte v : data)
			out.writeByte(v);
	}

	/**
	 * Takes the length as read with no NBTSizeTracker charge, so a huge count is allocated where
	 * Minecraft's tracker may throw first.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = new byte[in.readInt()];
		for(int i = 0; i < data.length; ++i)
			data[i] = in.readByte();
	}

	@Override
	public byte func_74732_a()
	{
		return 7;
	}

	@Override
	public NBTTagByteArray func_74737_b()
	{
		return new NBTTagByteArray(data.clone());
	}

	@Override
	public boolean func_82582_d()
	{
		return data.length == 0;
	}

	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder("[B;");
		for(int i = 0; i < data.length; ++i)
			b.append(i == 0 ? "" : ",").append(data[i]);
		return b.append(']').toString();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagByteArray && Arrays.equals(data, ((NBTTagByteArray) o).data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(data);
	}
}
