/*
 * Identifies a tag by its id and tag type.
 */
package org.evralor.terraria.api.tags;

import java.util.Objects;

import net.minecraft.util.ResourceLocation;

public class TagKey<T>
{
	private final ResourceLocation key;
	private final TagType<T> type;
	
	public TagKey(ResourceLocation key, TagType<T> type)
	{
		this.key = key;
		this.type = type;
	}
	
	public ResourceLocation key()
	{
		return key;
	}
	
	public TagType<T> type()
	{
		return type;
	}
	
	@Override
	public boolean equals(Object o)
	{
		if(this == o) return true;
		if(o == null || getClass() != o.getClass()) return false;
		TagKey<?> tagKey = (TagKey<?>) o;
		// Types compare by the class they describe, not by TagType instance, so two TagType
		// objects over the same class give equal keys for the same id; hashCode uses the same two
		// parts.
		return Objects.equals(key, tagKey.key) && Objects.equals(type.type(), tagKey.type.type());
	}
	
	@Override
	public int hashCode()
	{
		return Objects.hash(key, type.type());
	}
	
	@Override
	public String toString()
	{
		return key + "@" + type.getId() + "|" + type.type().getSimpleName();
	}
}
