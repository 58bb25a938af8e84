// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagEnd (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase
{
	@Override
	void func_74734_a(DataOutput out)
	{
	}

	/**
	 * Unlike Minecraft's end-tag read, no NBTSizeTracker is charged here.
	 */
	@Override
	void func_152446_a(DataInput in, int depth)
	{
	}

	@Override
	public byte func_74732_a()
	{
		return 0;
	}

	@Override
	public NBTTagEnd func_74737_b()
	{
		return new NBTTagEnd();
	}

	@Override
	public String toString()
	{
		return "END";
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagEnd;
	}

	@Override
	public int hashCode()
	{
		return 0;
	}
}
