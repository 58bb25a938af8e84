/*
 * Keeps tag contents registered in code, per tag type and key, and feeds them into each
 * ReloadTagsEvent for that type. Nothing is ever removed, so every reload gets the full set
 * registered so far.
 */
package org.evralor.terraria.api.tags;

import com.zeitheron.hammercore.utils.base.Cast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.evralor.terraria.api.events.tags.ReloadTagsEvent;

@Mod.EventBusSubscriber
public class StaticallyLinkedTagRegistry
{
	private static final Map<TagType<?>, Map<TagKey<?>, List<?>>> TAG_DATA = new HashMap<>();
	private static final Map<TagType<?>, Map<TagKey<?>, List<TagKey<?>>>> TAG_CHILDREN = new HashMap<>();
	
	public static <T> List<T> get(TagKey<T> key)
	{
		// Creates the type map and key list on first access, so even a read leaves an empty entry
		// that reloadTags will later pass on.
		return Cast.cast(TAG_DATA.computeIfAbsent(key.type(), k -> new HashMap<>()).computeIfAbsent(key, k -> new ArrayList<>()));
	}
	
	public static <T> List<TagKey<T>> getChildren(TagKey<T> key)
	{
		return Cast.cast(TAG_CHILDREN.computeIfAbsent(key.type(), k -> new HashMap<>()).computeIfAbsent(key, k -> new ArrayList<>()));
	}
	
	/**
	 * Duplicates are kept in the list; bake's distinct removes them from the merged values.
	 */
	public static <T> void bind(TagKey<T> key, T object)
	{
		get(key).add(object);
	}
	
	public static <T> void bind(TagKey<T> key, Collection<T> objects)
	{
		get(key).addAll(objects);
	}
	
	public static <T> void include(TagKey<T> key, TagKey<T> object)
	{
		getChildren(key).add(object);
	}
	
	public static <T> void include(TagKey<T> key, Collection<TagKey<T>> objects)
	{
		getChildren(key).addAll(objects);
	}
	
	@SubscribeEvent
	public static void reloadTags(ReloadTagsEvent e)
	{
		Map<TagKey<?>, List<?>> map = TAG_DATA.get(e.getType());
		Map<TagKey<?>, List<TagKey<?>>> children = TAG_CHILDREN.get(e.getType());
		
		if(map != null)
			for(var entry : map.entrySet())
				e.addAll(entry.getKey(), (List) entry.getValue());
		
		if(children != null)
			for(var entry : children.entrySet())
				e.includeAll(entry.getKey(), (List) entry.getValue());
	}
}
