// Stand-in for Minecraft 1.12.2's net.minecraft.nbt.NBTTagCompound (host class; only what the mod calls).
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class NBTTagCompound extends NBTBase
{
	private final Map<String, NBTBase> tagMap = new HashMap<>();

	@Override
	void func_74734_a(DataOutput out) throws IOException
	{
		for(Map.Entry<String, NBTBase> e : tagMap.entrySet())
		{
			NBTBase t = e.getValue();
			out.writeByte(t.func_74732_a());
			if(t.func_74732_a() != 0)
			{
				out.writeUTF(e.getKey());
				t.func_74734_a(out);
			}
		}
		out.writeByte(0);
	}

	/**
	 * Depth over 512 throws IOException here, where Minecraft throws RuntimeException, and no
	 * NBTSizeTracker is charged.
	 */
	@Override
	void func_152446_a(DataInput in, int depth) throws IOException
	{
		if(depth > 512)
			throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		tagMap.clear();
		byte id;
		while((id = in.readByte()) != 0)
		{
			String key = in.readUTF();
			NBTBase t = NBTBase.func_150284_a(id);
			if(t == null)
				throw new IOException("Unknown NBT tag type " + id);
			t.func_152446_a(in, depth + 1);
			tagMap.put(key, t);
		}
	}

	public Set<String> func_150296_c()
	{
		return tagMap.keySet();
	}

	@Override
	public byte func_74732_a()
	{
		return 10;
	}

	/**
	 * A null value is stored as is, unlike Minecraft, which throws IllegalArgumentException for
	 * it.
	 */
	public void func_74782_a(String key, NBTBase value)
	{
		tagMap.put(key, value);
	}

	public void func_74774_a(String key, byte v)
	{
		tagMap.put(key, new NBTTagByte(v));
	}

	public void func_74777_a(String key, short v)
	{
		tagMap.put(key, new NBTTagShort(v));
	}

	public void func_74768_a(String key, int v)
	{
		tagMap.put(key, new NBTTagInt(v));
	}

	public void func_74772_a(String key, long v)
	{
		tagMap.put(key, new NBTTagLong(v));
	}

	public void func_186854_a(String key, UUID v)
	{
		func_74772_a(key + "Most", v.getMostSignificantBits());
		func_74772_a(key + "Least", v.getLeastSignificantBits());
	}

	public UUID func_186857_a(String key)
	{
		return new UUID(func_74763_f(key + "Most"), func_74763_f(key + "Least"));
	}

	public boolean func_186855_b(String key)
	{
		return func_150297_b(key + "Most", 99) && func_150297_b(key + "Least", 99);
	}

	public void func_74776_a(String key, float v)
	{
		tagMap.put(key, new NBTTagFloat(v));
	}

	public void func_74780_a(String key, double v)
	{
		tagMap.put(key, new NBTTagDouble(v));
	}

	public void func_74778_a(String key, String v)
	{
		tagMap.put(key, new NBTTagString(v));
	}

	public void func_74783_a(String key, int[] v)
	{
		tagMap.put(key, new NBTTagIntArray(v));
	}

	public void func_74757_a(String key, boolean v)
	{
		func_74774_a(key, (byte) (v ? 1 : 0));
	}

	public NBTBase func_74781_a(String key)
	{
		return tagMap.get(key);
	}

	public byte func_150299_b(String key)
	{
		NBTBase t = tagMap.get(key);
		return t == null ? 0 : t.func_74732_a();
	}

	public boolean func_74764_b(String key)
	{
		return tagMap.containsKey(key);
	}

	public boolean func_150297_b(String key, int type)
	{
		int id = func_150299_b(key);
		return id == type || type == 99 && id >= 1 && id <= 6;
	}

	private NBTPrimitive num(String key)
	{
		NBTBase t = tagMap.get(key);
		return t instanceof NBTPrimitive ? (NBTPrimitive) t : null;
	}

	public byte func_74771_c(String key)
	{
		NBTPrimitive p = num(key);
		return p == null ? 0 : p.func_150290_f();
	}

	public short func_74765_d(String key)
	{
		NBTPrimitive p = num(key);
		return p == null ? 0 : p.func_150289_e();
	}

	public int func_74762_e(String key)
	{
		NBTPrimitive p = num(key);
		return p == null ? 0 : p.func_150287_d();
	}

	public long func_74763_f(String key)
	{
		NBTPrimitive p = num(key);
		return p == null ? 0L : p.func_150291_c();
	}

	public float func_74760_g(String key)
	{
		NBTPrimitive p = num(key);
		return p == null ? 0F : p.func_150288_h();
	}

	public double func_74769_h(String key)
	{
		NBTPrimitive p = num(key);
		return p == null ? 0D : p.func_150286_g();
	}

	public String func_74779_i(String key)
	{
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : "";
	}

	public int[] func_74759_k(String key)
	{
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagIntArray ? ((NBTTagIntArray) t).func_150302_c() : new int[0];
	}

	public NBTTagCompound func_74775_l(String key)
	{
		NBTBase t = tagMap.get(key);
		return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound();
	}

	public NBTTagList func_150295_c(String key, int type)
	{
		NBTBase t = tagMap.get(key);
		if(t instanceof NBTTagList)
		{
			NBTTagList l = (NBTTagList) t;
			if(l.func_82582_d() || l.func_150303_d() == type)
				return l;
		}
		return new NBTTagList();
	}

	public boolean func_74767_n(String key)
	{
		return func_74771_c(key) != 0;
	}

	public void func_82580_o(String key)
	{
		tagMap.remove(key);
	}

	@Override
	public boolean func_82582_d()
	{
		return tagMap.isEmpty();
	}

	@Override
	public NBTTagCompound func_74737_b()
	{
		NBTTagCompound c = new NBTTagCompound();
		for(Map.Entry<String, NBTBase> e : tagMap.entrySet())
			c.tagMap.put(e.getKey(), e.getValue().func_74737_b());
		return c;
	}

	public void func_179237_a(NBTTagCompound other)
	{
		for(Map.Entry<String, NBTBase> e : other.tagMap.entrySet())
		{
			NBTBase v = e.getValue();
			if(v instanceof NBTTagCompound && tagMap.get(e.getKey()) instanceof NBTTagCompound)
				((NBTTagCompound) tagMap.get(e.getKey())).func_179237_a((NBTTagCompound) v);
			else
				tagMap.put(e.getKey(), v.func_74737_b());
		}
	}

	/**
	 * Keys are always sorted here; Minecraft sorts them only when debug logging is on and
	 * otherwise uses map order.
	 */
	@Override
	public String toString()
	{
		StringBuilder b = new StringBuilder("{");
		boolean first = true;
		for(Map.Entry<String, NBTBase> e : new java.util.TreeMap<>(tagMap).entrySet())
		{
			if(!first)
				b.append(',');
			first = false;
			String k = e.getKey();
			b.append(k.matches("[A-Za-z0-9._+-]+") ? k : NBTTagString.func_193588_a(k)).append(':').append(e.getValue());
		}
		return b.append('}').toString();
	}

	@Override
	public boolean equals(Object o)
	{
		return o instanceof NBTTagCompound && tagMap.equals(((NBTTagCompound) o).tagMap);
	}

	/**
	 * Minecraft XORs this with the tag id; here the map's hash is returned alone.
	 */
	@Override
	public int hashCode()
	{
		return tagMap.hashCode();
	}

	public boolean getBoolean(String key)
	{
		return func_74767_n(key);
	}

	public int getInteger(String key)
	{
		return func_74762_e(key);
	}

	public String getString(String key)
	{
		return func_74779_i(key);
	}

	public boolean hasKey(String key, int type)
	{
		return func_150297_b(key, type);
	}

	public void setBoolean(String key, boolean v)
	{
		func_74757_a(key, v);
	}

	public void setInteger(String key, int v)
	{
		func_74768_a(key, v);
	}

	public void setString(String key, String v)
	{
		func_74778_a(key, v);
	}
}
