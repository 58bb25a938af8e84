// Stand-in for the library class com.zeitheron.hammercore.utils.ListUtils (only what the mod uses).
package com.zeitheron.hammercore.utils;

import java.util.List;
import java.util.Random;

public class ListUtils
{
	/** A random element, or null for an empty list. */
	public static <T> T random(List<T> list, Random rand)
	{
		return list == null || list.isEmpty() ? null : list.get(rand.nextInt(list.size()));
	}
}
