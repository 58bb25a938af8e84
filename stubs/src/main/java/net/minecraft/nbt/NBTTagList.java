// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagList (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class NBTTagList extends NBTBase implements Iterable<NBTBase>
{
	private List<NBTBase> tagList = new ArrayList<>();
	private byte tagType = 0;

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		tagType = tagList.isEmpty() ? 0 : tagList.get(0).func_74732_a();
		out.writeByte(tagType);
		out.writeInt(tagList.size());
		for(NBTBase t : tagList)
			t.func_74734_a(out);
	}

	/**
	 * Both checks throw IOException here, where Minecraft throws RuntimeException, and no
	 * NBTSizeTracker is charged.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		if(depth > 512)
			throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		tagType = in.readByte();
		int n = in.readInt();
		if(tagType == 0 && n > 0)
			throw new IOException("Missing type on ListTag");
		tagList = new ArrayList<>(Math.max(0, n));
		for(int i = 0; i < n; ++i)
		{
			NBTBase t = NBTBase.func_150284_a(tagType);
			t.func_152446_a(in, depth + 1);
			tagList.add(t);
		}
	}

	@Override
	public byte func_74732_a()
	{
		return 9;
	}

	/**
	 * End tags and tags of another type are dropped without the warning Minecraft logs.
	 */
	public void func_74742_a(NBTBase tag)
	{
		if(tag.func_74732_a() == 0)
			return;
		if(tagType == 0)
			tagType = tag.func_74732_a();
		else if(tagType != tag.func_74732_a())
			return;
		tagList.add(tag);
	}

	public NBTBase func_74744_a(int i)
	{
		return tagList.remove(i);
	}

	@Override
	public boolean func_82582_d()
	{
		return tagList.isEmpty();
	}

	public NBTTagCompound func_150305_b(int i)
	{
		NBTBase t = func_179238_g(i);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	public int func_186858_c(int i)
	{
		NBTBase t = func_179238_g(i);
		return t instanceof NBTTagInt ? ((NBTTagInt) t).func_150287_d() : 0;
	}

	/**
	 * Out of range this gives END, from func_179238_g's end tag, where Minecraft gives an empty
	 * string.
	 */
	public String func_150307_f(int i)
	{
		NBTBase t = func_179238_g(i);
		return t == null ? "" : t.func_74732_a() == 8 ? ((NBTTagString) t).func_150285_a_() : t.toString();
	}

	public NBTBase func_179238_g(int i)
	{
		return i >= 0 && i < tagList.size() ? tagList.get(i) : new NBTTagEnd();
	}

	public int func_74745_c()
	{
		return tagList.size();
	}

	public int func_150303_d()
	{
		return tagType;
	}

	@Override
	public NBTTagList func_74737_b()
	{
		NBTTagList l = new NBTTagList();
		l.tagType = tagType;
		for(NBTBase t : tagList)
			l.tagList.add(t.func_74737_b());
		return l;
	}

	@Override
	public Iterator<NBTBase> iterator()
	{
		return tagList.iterator();
	}

	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder("[");
		for(int i = 0; i < tagList.size(); ++i)
			b.append(i == 0 ? "" : ",").append(tagList.get(i));
		return b.append(']').toString();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagList && tagType == ((NBTTagList) o).tagType && tagList.equals(((NBTTagList) o).tagList);
	}

	@Override
	public int hashCode()
	{
		return tagList.hashCode();
	}
}
