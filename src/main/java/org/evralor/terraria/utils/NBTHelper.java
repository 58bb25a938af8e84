/*
 * Static helpers that move Java collections and maps to and from NBT lists and compounds, with
 * caller-supplied functions converting each element. The write side skips null elements and
 * entries. The read side clears or creates its target before filling it, so a round trip rebuilds
 * the contents rather than merging into them.
 */
package org.evralor.terraria.utils;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTPrimitive;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;

public class NBTHelper
{
	public static <T> NBTTagList createNBTList(Collection<T> items, Function<T, ? extends NBTBase> serializer)
	{
		NBTTagList list = new NBTTagList();
		// Null items are skipped, so the list can be shorter than the collection.
		for(T i : items) if(i != null) list.func_74742_a(serializer.apply(i));
		return list;
	}
	
	public static <T> void loadFromNBTList(NBTTagList list, Collection<T> items, Function<NBTBase, T> deserializer)
	{
		// Clearing first makes the collection mirror the list; null deserializer results are
		// dropped.
		items.clear();
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			T v = deserializer.apply(list.func_179238_g(i));
			if(v != null) items.add(v);
		}
	}
	
	public static <A, B, NBT extends NBTBase> NBTTagCompound write(NBTTagCompound tag, Map<A, B> map, Function<A, String> key, Function<B, NBT> value)
	{
		map.forEach((mapKey, mapValue) ->
		{
			// Entries with a null key or value are left out; the given tag is filled in place and
			// returned for chaining.
			if(mapKey != null && mapValue != null) tag.func_74782_a(key.apply(mapKey), value.apply(mapValue));
		});
		return tag;
	}
	
	public static <A, B, NBT extends NBTBase> Map<A, B> read(NBTTagCompound tag, Function<String, A> key, Function<NBT, B> value)
	{
		Map<A, B> map = new HashMap<>();
		// The cast to NBT is unchecked, so a child of another tag type fails only where the value
		// function uses it; keys that parse to the same value keep whichever is put last.
		tag.func_150296_c().forEach(k -> map.put(key.apply(k), value.apply((NBT) tag.func_74781_a(k))));
		return map;
	}
	
	public static <A, B, NBT extends NBTBase> Map<A, B> read(NBTTagCompound tag, Function<String, A> key, BiFunction<A, NBT, B> value)
	{
		Map<A, B> map = new HashMap<>();
		tag.func_150296_c().forEach(k ->
		{
			A parsed = key.apply(k);
			// The key is parsed once and handed to the value function as well.
			map.put(parsed, value.apply(parsed, (NBT) tag.func_74781_a(k)));
		});
		return map;
	}
	
	public static void readLongs(NBTTagList list, Collection<Long> collection)
	{
		collection.clear();
		for(int i = 0; i < list.func_74745_c(); ++i)
		{
			NBTBase base = list.func_179238_g(i);
			// Any numeric tag is accepted and widened, so an int tag holding 5 becomes 5L;
			// non-numeric entries are skipped.
			if(base instanceof NBTPrimitive) collection.add(((NBTPrimitive) base).func_150291_c());
		}
	}
	
	public static NBTTagList writeLongs(Collection<Long> collection)
	{
		NBTTagList lst = new NBTTagList();
		for(Long lng : collection)
			lst.func_74742_a(new NBTTagLong(lng));
		return lst;
	}
}
