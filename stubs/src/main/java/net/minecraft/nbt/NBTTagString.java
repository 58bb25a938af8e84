// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagString (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.Objects;

public class NBTTagString extends NBTBase
{
	private String data;

	public NBTTagString()
	{
		this("");
	}

	public NBTTagString(String data)
	{
		this.data = Objects.requireNonNull(data, "Null string not allowed");
	}

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		out.writeUTF(data);
	}

	/**
	 * Unlike Minecraft's read, no NBTSizeTracker is charged for the tag or for the string's
	 * length.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		data = in.readUTF();
	}

	@Override
	public byte func_74732_a()
	{
		return 8;
	}

	@Override
	public NBTTagString func_74737_b()
	{
		return new NBTTagString(data);
	}

	@Override
	public boolean func_82582_d()
	{
		return data.isEmpty();
	}

	public String func_150285_a_()
	{
		return data;
	}

	public static String func_193588_a(String s)
	{
		StringBuilder b = new StringBuilder("\"");
		for(char c : s.toCharArray())
		{
			if(c == '\\' || c == '"')
				b.append('\\');
			b.append(c);
		}
		return b.append('"').toString();
	}

	@Override
	public String toString()
	{
		return func_193588_a(data);
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagString && data.equals(((NBTTagString) o).data);
	}

	@Override
	public int hashCode()
	{
		return data.hashCode();
	}
}
