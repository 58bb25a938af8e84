/*
 * Generic Forge event that also acts as a tag builder for reloads. Every builder method forwards
 * to a wrapped builder, so listeners add values and child tags as if they held the builder
 * directly. The event adds no state of its own.
 */
package org.evralor.terraria.api.events.tags;

import java.util.Collection;

import net.minecraftforge.fml.common.eventhandler.GenericEvent;

import org.evralor.terraria.api.tags.ITagProvider;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.api.tags.TagType;

public class ReloadTagsEvent<T>
		extends GenericEvent<T>
		implements ITagProvider.Builder<T>
{
	public final ITagProvider.Builder<T> builder;
	
	public ReloadTagsEvent(Class<T> type, ITagProvider.Builder<T> builder)
	{
		super(type);
		// Refusing another ReloadTagsEvent as the builder stops events from nesting, so each call
		// reaches the wrapped builder in a single step.
		if(builder instanceof ReloadTagsEvent)
			throw new IllegalArgumentException("Recursive event creation forbidden.");
		this.builder = builder;
	}
	
	@Override
	public TagType<T> getType()
	{
		return builder.getType();
	}
	
	@Override
	public void add(TagKey<T> key, T value)
	{
		builder.add(key, value);
	}
	
	@Override
	public void addAll(TagKey<T> key, Collection<T> values)
	{
		builder.addAll(key, values);
	}
	
	@Override
	public void include(TagKey<T> key, TagKey<T> childTag)
	{
		builder.include(key, childTag);
	}
	
	@Override
	public void includeAll(TagKey<T> key, Collection<TagKey<T>> childTags)
	{
		builder.includeAll(key, childTags);
	}
}
