/*
 * Holds every tag of one type by id and carries them between sides. toNetwork writes, per tag, its
 * id, its values and its child ids. fromNetwork reads that order back, builds each tag with an
 * empty child list, and fills the lists by id only once all tags exist, so a child may come after
 * its parent. Simple's map constructor links tags the same way and then bakes them all.
 */
package org.evralor.terraria.api.tags;

import com.zeitheron.hammercore.utils.java.tuples.Tuple2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.TerrariaCraft;

public interface ITagProvider<T>
{
	TagType<T> getType();
	
	ITag<T> getTag(ResourceLocation id);
	
	Set<ITag<T>> lookupTags(T entry);
	
	Collection<ITag<T>> getAllTags();
	
	default void toNetwork(PacketBuffer buf)
	{
		var tags = getAllTags();
		buf.writeInt(tags.size());
		
		for(ITag<T> tag : tags)
		{
			buf.func_192572_a(tag.key().key());
			tag.toNetwork(buf);
			
			var cts = tag.getChildTags();
			buf.writeInt(cts.size());
			
			for(ITag<T> it : cts)
				buf.func_192572_a(it.key().key());
		}
	}
	
	static <T> Simple<T> fromNetwork(TagType<T> type, PacketBuffer buf)
	{
		int tagCount = buf.readInt();
		
		List<ITag<T>> tags = new ArrayList<>(tagCount);
		Map<TagKey<T>, ITag<T>> tagMap = new HashMap<>();
		Map<TagKey<T>, List<ITag<T>>> childTagsByKey = new HashMap<>();
		Map<TagKey<T>, List<TagKey<T>>> childTagKeysByKey = new HashMap<>();
		
		for(int i = 0; i < tagCount; i++)
		{
			TagKey<T> key = type.key(buf.func_192575_l());
			// The child list starts empty and is kept in childTagsByKey so the second pass can
			// fill it after the tag already wraps it.
			ITag<T> tag = ITag.fromNetwork(key, buf, childTagsByKey.computeIfAbsent(key, k -> new ArrayList<>()));
			tags.add(tag);
			tagMap.put(key, tag);
			
			int childTagCount = buf.readInt();
			List<TagKey<T>> childrenTags = new ArrayList<>(childTagCount);
			
			for(int j = 0; j < childTagCount; j++)
				childrenTags.add(type.key(buf.func_192575_l()));
			childTagKeysByKey.put(key, childrenTags);
		}
		
		// Second pass: every tag now exists in tagMap, so child keys resolve regardless of their
		// order in the stream; unknown keys are logged and skipped.
		for(TagKey<T> key : childTagKeysByKey.keySet())
		{
			List<ITag<T>> thisTagsChildren = childTagsByKey.get(key);
			List<TagKey<T>> thisTagsChildrenKeys = childTagKeysByKey.get(key);
			if(thisTagsChildren == null) throw new RuntimeException("Attempted to populate null child tags on tag " + key);
			
			for(TagKey<T> childKey : thisTagsChildrenKeys)
			{
				var tag = tagMap.get(childKey);
				
				if(tag == null)
					TerrariaCraft.LOG.warn("Unable to find child tag {} for tag {}", childKey, key);
				else
					thisTagsChildren.add(tag);
			}
		}
		
		// Baking has to come after linking, or the merged values would miss every child.
		tags.forEach(ITag::bake);
		
		return new Simple<>(type, tags);
	}
	
	class Simple<T>
			implements ITagProvider<T>
	{
		protected final TagType<T> type;
		protected final Map<ResourceLocation, ITag<T>> allTags = new HashMap<>();
		/**
		 * Live read-only view over allTags, so tags added later by getTag also appear in
		 * getAllTags.
		 */
		private final Collection<ITag<T>> valuesView = Collections.unmodifiableCollection(allTags.values());
		private final Map<T, Set<ITag<T>>> reverseTags = new HashMap<>();
		
		public Simple(TagType<T> type, List<ITag<T>> tags)
		{
			this.type = type;
			// A later tag with the same id replaces an earlier one; tags are not baked here.
			for(ITag<T> tag : tags) allTags.put(tag.key().key(), tag);
		}
		
		public Simple(TagType<T> type, Map<TagKey<T>, Tuple2<ArrayList<T>, ArrayList<TagKey<T>>>> values)
		{
			this.type = type;
			
			Map<TagKey<T>, List<ITag<T>>> childTagMap = new HashMap<>();
			for(var entry : values.entrySet())
			{
				var key = entry.getKey();
				allTags.put(key.key(), new ITag.Simple<>(
						key,
						entry.getValue().a(),
						childTagMap.computeIfAbsent(key, k -> new ArrayList<>())
				));
			}
			
			for(var entry : values.entrySet())
			{
				var key = entry.getKey();
				List<ITag<T>> tags = childTagMap.get(key);
				
				if(tags == null)
					throw new RuntimeException("Attempted to populate null child tags on tag " + key);
				
				for(TagKey<T> childKey : entry.getValue().b())
				{
					// Children are looked up by id alone, through allTags, which the first loop
					// filled completely.
					ITag<T> tag = allTags.get(childKey.key());
					
					if(tag == null)
						TerrariaCraft.LOG.warn("Unable to find child tag {} for tag {}", childKey, key);
					else
						tags.add(tag);
				}
			}
			
			allTags.values().forEach(ITag::bake);
		}
		
		@Override
		public TagType<T> getType()
		{
			return type;
		}
		
		@Override
		public ITag<T> getTag(ResourceLocation tagName)
		{
			// An unknown id stores an Empty tag under that id, so from then on it is listed by
			// getAllTags and sent by toNetwork with no values.
			return allTags.computeIfAbsent(tagName, id -> new ITag.Empty<>(type.key(id)));
		}
		
		@Override
		public Set<ITag<T>> lookupTags(T entry)
		{
			// Scans every tag once per entry and caches the set in reverseTags; later calls for
			// the same entry return that cached set.
			return reverseTags.computeIfAbsent(entry, value -> getAllTags().stream()
					.filter(tag -> tag.has(value))
					.collect(Collectors.toSet())
			);
		}
		
		@Override
		public Collection<ITag<T>> getAllTags()
		{
			return valuesView;
		}
	}
	
	interface Builder<T>
	{
		TagType<T> getType();
		
		void add(TagKey<T> key, T value);
		
		void addAll(TagKey<T> key, Collection<T> values);
		
		void include(TagKey<T> key, TagKey<T> child);
		
		void includeAll(TagKey<T> key, Collection<TagKey<T>> children);
	}
}
