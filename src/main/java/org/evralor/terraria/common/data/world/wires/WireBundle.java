package org.evralor.terraria.common.data.world.wires;

import it.unimi.dsi.fastutil.ints.IntArrayList;
import it.unimi.dsi.fastutil.ints.IntList;

import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;

/**
 * The wires placed in one block, oldest first; each id at most once.
 */
public class WireBundle
{
	/**
	 * Kept in placement order, so the last entry is always the newest wire; removeNewest and
	 * average both depend on that order.
	 */
	protected final IntArrayList wires = new IntArrayList();

	/**
	 * Returns the live list rather than a copy, so changes made through it skip the registry and
	 * duplicate checks in add.
	 */
	public IntList getWires()
	{
		return wires;
	}

	public int size()
	{
		return wires.size();
	}

	public boolean has(int id)
	{
		return wires.contains(id);
	}

	/**
	 * False for an unregistered id or one already present.
	 */
	public boolean add(int id)
	{
		if(!WireRegistry.isRegistered(id) || wires.contains(id))
			return false;
		wires.add(id);
		return true;
	}

	public boolean removeNewest()
	{
		if(wires.isEmpty())
			return false;
		// add only appends, so the last index holds the newest wire.
		wires.removeInt(wires.size() - 1);
		return true;
	}

	/**
	 * Every wire is of a registered kind.
	 */
	public boolean isValid()
	{
		for(int i = 0; i < wires.size(); ++i)
			if(!WireRegistry.isRegistered(wires.getInt(i)))
				return false;
		return true;
	}

	/**
	 * The average colour of the wires, opaque.
	 */
	public int getColor()
	{
		return average(this, null);
	}

	/**
	 * The average colour of the wires both bundles have, or null when they share none.
	 */
	public Integer mutualColor(WireBundle other)
	{
		if(other == null || other.size() == 0 || size() == 0)
			return null;
		boolean any = false;
		// Stops at the first wire the other bundle also has.
		for(int i = 0; i < wires.size() && !any; ++i)
			any = other.has(wires.getInt(i));
		return any ? average(this, other) : null;
	}

	/**
	 * With a filter, only wires that both bundles hold are counted, in this bundle's order. Each
	 * channel average is truncated: 0xFF0000 and 0x0000FF give r=255, b=255, n=2, so the result is
	 * 0xFF7F007F.
	 */
	static int average(WireBundle a, WireBundle filter)
	{
		int r = 0, g = 0, b = 0, n = 0;
		for(int i = 0; i < a.wires.size(); ++i)
		{
			int id = a.wires.getInt(i);
			if(filter != null && !filter.has(id)) continue;
			int c = WireRegistry.getWireColor(id);
			r += c >> 16 & 255;
			g += c >> 8 & 255;
			b += c & 255;
			++n;
		}
		// With no wires counted, the result is opaque white, so an empty bundle's getColor is
		// white.
		if(n == 0) return 0xFFFFFFFF;
		return 0xFF000000 | (r / n) << 16 | (g / n) << 8 | b / n;
	}

	public NBTTagList serializeNBT()
	{
		NBTTagList list = new NBTTagList();
		for(int i = 0; i < wires.size(); ++i)
			list.func_74742_a(new NBTTagInt(wires.getInt(i)));
		return list;
	}

	public void deserializeNBT(NBTTagList list)
	{
		// Clearing first makes loading replace the current wires instead of merging with them.
		wires.clear();
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			// A repeated id in the stored list is dropped, and its first position is kept. Ids are
			// not checked against the registry here, so isValid is how callers check them.
			int id = list.func_186858_c(i);
			if(!wires.contains(id))
				wires.add(id);
		}
	}

	/**
	 * The bundle of a block without wires: always empty, nothing can be added.
	 */
	public static class EmptyBundle
			extends WireBundle
	{
		/**
		 * One shared instance is returned for every block that has no wires.
		 */
		public static final EmptyBundle instance = new EmptyBundle();

		@Override
		public boolean add(int id)
		{
			return false;
		}

		@Override
		public boolean isValid()
		{
			// A real bundle with no wires is valid, because its loop never runs. Returning false
			// here lets callers tell this placeholder apart from a real bundle.
			return false;
		}

		@Override
		public void deserializeNBT(NBTTagList list)
		{
		}
	}
}
