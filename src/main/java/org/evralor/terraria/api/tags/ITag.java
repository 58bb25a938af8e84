/*
 * Models a tag: a key with values that may include those of child tags. Empty matches nothing.
 * Simple keeps its own values and its children apart and merges them only in bake, so has and
 * getValues see nothing before that. Only value ids go over the network; child links are carried
 * by the tag provider.
 */
package org.evralor.terraria.api.tags;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;

public interface ITag<T>
{
	TagKey<T> key();
	
	boolean has(T entry);
	
	List<T> getValues();
	
	List<ITag<T>> getChildTags();
	
	void bake();
	
	default void reset() {}
	
	default void toNetwork(PacketBuffer buf)
	{
		// Reads getValues, so an unbaked or reset Simple tag sends a count of zero.
		var ids = getValues()
				.stream()
				.map(key().type().toKey)
				.collect(Collectors.toList());
		
		buf.writeInt(ids.size());
		
		for(ResourceLocation id : ids)
			buf.func_192572_a(id);
	}
	
	static <T> ITag<T> fromNetwork(TagKey<T> key, PacketBuffer buf, List<ITag<T>> children)
	{
		int size = buf.readInt();
		List<T> lst = new ArrayList<>(size);
		
		for(int i = 0; i < size; i++)
		{
			T v = key.type().byKey(buf.func_192575_l());
			// Ids this side cannot resolve are dropped, so the list may be shorter than size.
			if(v != null) lst.add(v);
		}
		
		// children is not copied. Simple wraps it in an unmodifiable view, so entries the caller
		// adds later still count as children.
		return new Simple<>(key, lst, children);
	}
	
	class Empty<T>
			implements ITag<T>
	{
		protected final TagKey<T> key;
		
		public Empty(TagKey<T> key)
		{
			this.key = key;
		}
		
		@Override
		public TagKey<T> key()
		{
			return key;
		}
		
		@Override
		public boolean has(T entry)
		{
			return false;
		}
		
		@Override
		public List<T> getValues()
		{
			return Collections.emptyList();
		}
		
		@Override
		public List<ITag<T>> getChildTags()
		{
			return Collections.emptyList();
		}
		
		@Override
		public void bake()
		{
		}
	}
	
	class Simple<T>
			implements ITag<T>
	{
		protected final TagKey<T> key;
		protected final List<ITag<T>> children;
		protected final List<T> valuesRaw;
		protected boolean baked = false;
		
		protected List<T> values = Collections.emptyList();
		
		public Simple(TagKey<T> key, List<T> values, List<ITag<T>> children)
		{
			this.key = key;
			this.valuesRaw = Collections.unmodifiableList(values);
			this.children = Collections.unmodifiableList(children);
		}
		
		@Override
		public TagKey<T> key()
		{
			return key;
		}
		
		@Override
		public boolean has(T entry)
		{
			return values.contains(entry);
		}
		
		@Override
		public List<T> getValues()
		{
			return values;
		}
		
		@Override
		public List<ITag<T>> getChildTags()
		{
			return children;
		}
		
		@Override
		public void bake()
		{
			if(baked) return;
			
			children.forEach(ITag::bake);
			// Children are baked first so their merged values are ready. distinct keeps first
			// copies in order, so raw [a, b] with a child holding [b, c] gives [a, b, c].
			values = Stream.concat(
					valuesRaw.stream(),
					children
							.stream()
							.map(ITag::getValues)
							.flatMap(Collection::stream)
			).distinct().collect(Collectors.toList());
			
			baked = true;
		}
		
		@Override
		public void reset()
		{
			values = Collections.emptyList();
			// Children stay baked, so the next bake merges their current values.
			baked = false;
		}
		
		@Override
		public String toString()
		{
			return key().type().type().getSimpleName() + "Tag{" + key.key() + "}#" + values.size();
		}
	}
}
