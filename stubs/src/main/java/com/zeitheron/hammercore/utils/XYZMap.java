// Stand-in for the library class com.zeitheron.hammercore.utils.XYZMap (only what the mod uses).
package com.zeitheron.hammercore.utils;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.util.math.BlockPos;

/** Values by block position. */
public class XYZMap<V>
{
	private final Map<BlockPos, V> map = new HashMap<>();

	public V getOnPos(int x, int y, int z)
	{
		return map.get(new BlockPos(x, y, z));
	}

	public V setOnPos(BlockPos pos, V value)
	{
		return value == null ? map.remove(pos.func_185334_h()) : map.put(pos.func_185334_h(), value);
	}

	public V setOnPos(int x, int y, int z, V value)
	{
		return setOnPos(new BlockPos(x, y, z), value);
	}

	public void clear()
	{
		map.clear();
	}

	public int size()
	{
		return map.size();
	}
}
