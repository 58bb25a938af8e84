// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagShort (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagShort extends NBTPrimitive
{
	private short data;

	public NBTTagShort(short data)
	{
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeShort(data);
	}

	/**
	 * Counts nothing read, unlike Minecraft, whose read charges an NBTSizeTracker.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = in.readShort();
	}

	@Override
	public byte func_74732_a()
	{
		return 2;
	}

	@Override
	public NBTTagShort func_74737_b()
	{
		return new NBTTagShort(data);
	}

	@Override
	Number value()
	{
		return data;
	}
}
