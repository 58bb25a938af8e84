// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagIntArray (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Arrays;

public class NBTTagIntArray extends NBTBase
{
	private int[] data;

	public NBTTagIntArray(int[] data)
	{
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeInt(data.length);
		for(int v : data)
			out.writeInt(v);
	}

	/**
	 * Takes the length as read with no NBTSizeTracker charge, so a huge count is allocated where
	 * Minecraft's tracker may throw first.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = new int[in.readInt()];
		for(int i = 0; i < data.length; ++i)
			data[i] = in.readInt();
	}

	@Override
	public byte func_74732_a()
	{
		return 11;
	}

	@Override
	public NBTTagIntArray func_74737_b()
	{
		return new NBTTagIntArray(data.clone());
	}

	@Override
	public boolean func_82582_d()
	{
		return data.length == 0;
	}

	public int[] func_150302_c()
	{
		return data;
	}

	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder("[I;");
		for(int i = 0; i < data.length; ++i)
			b.append(i == 0 ? "" : ",").append(data[i]);
		return b.append(']').toString();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagIntArray && Arrays.equals(data, ((NBTTagIntArray) o).data);
	}

	@Override
	public int hashCode()
	{
		return Arrays.hashCode(data);
	}
}
