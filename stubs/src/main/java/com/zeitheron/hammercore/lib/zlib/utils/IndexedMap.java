// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.utils.IndexedMap (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.utils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/** A map that keeps insertion order and gives entries by index. */
public class IndexedMap<K, V>
		extends LinkedHashMap<K, V>
{
	public K getKey(int index)
	{
		return new ArrayList<>(keySet()).get(index);
	}

	public V getValue(int index)
	{
		return new ArrayList<>(values()).get(index);
	}
}
