// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagFloat (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagFloat extends NBTPrimitive
{
	private float data;

	public NBTTagFloat(float data)
	{
		this.data = data;
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeFloat(data);
	}

	/**
	 * Counts nothing read, unlike Minecraft, whose read charges an NBTSizeTracker.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = in.readFloat();
	}

	@Override
	public byte func_74732_a()
	{
		return 5;
	}

	@Override
	public NBTTagFloat func_74737_b()
	{
		return new NBTTagFloat(data);
	}

	@Override
	Number value()
	{
		return data;
	}
}
