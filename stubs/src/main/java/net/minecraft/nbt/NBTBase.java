// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTBase (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public abstract class NBTBase
{
	public static final String[] field_82595_a = { "END", "BYTE", "SHORT", "INT", "LONG", "FLOAT", "DOUBLE", "BYTE[]", "STRING", "LIST", "COMPOUND", "INT[]", "LONG[]" };

	abstract void func_74734_a(DataOutput out) throws IOException;

	abstract void func_152446_a(DataInput in, int depth) throws IOException;

	public abstract byte func_74732_a();

	public abstract NBTBase func_74737_b();

	public boolean func_82582_d()
	{
		return false;
	}

	protected static NBTBase func_150284_a(byte id)
	{
		switch(id)
		{
		case 0:
			return new NBTTagEnd();
		case 1:
			return new NBTTagByte((byte) 0);
		case 2:
			return new NBTTagShort((short) 0);
		case 3:
			return new NBTTagInt(0);
		case 4:
			return new NBTTagLong(0L);
		case 5:
			return new NBTTagFloat(0F);
		case 6:
			return new NBTTagDouble(0D);
		case 7:
			return new NBTTagByteArray(new byte[0]);
		case 8:
			return new NBTTagString();
		case 9:
			return new NBTTagList();
		case 10:
			return new NBTTagCompound();
		case 11:
			return new NBTTagIntArray(new int[0]);
		case 12:
			return new NBTTagLongArray(new long[0]);
		default:
			return null;
		}
	}

	@Override
	public abstract String toString();

	/**
	 * Abstract in this stub; Minecraft's NBTBase implements equals and hashCode from the tag id
	 * alone.
	 */
	@Override
	public abstract boolean equals(Object o);

	@Override
	public abstract int hashCode();
}
