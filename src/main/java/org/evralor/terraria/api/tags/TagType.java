package org.evralor.terraria.api.tags;

import com.zeitheron.hammercore.utils.base.Cast;

import java.util.Objects;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.tags.item.ItemTagKey;

/**
 * A type of the tag.<br>
 * These are used internally to quickly identify the tag context
 * to be managed internally.
 */
public class TagType<T>
{
	private final Class<T> type;
	public final Function<T, ResourceLocation> toKey;
	public final Function<ResourceLocation, T> byKey;
	
	ResourceLocation id;
	
	TagType(Class<T> type, Function<T, ResourceLocation> toKey, Function<ResourceLocation, T> byKey)
	{
		this.type = type;
		this.toKey = toKey;
		this.byKey = byKey;
	}
	
	/**
	 * The registry name of the resource location to be used in files and other delivery methods.
	 */
	public ResourceLocation getId()
	{
		return id;
	}
	
	/**
	 * Maps an object to its id using the function passed at creation.
	 */
	public ResourceLocation getKey(T obj)
	{
		return toKey.apply(obj);
	}
	
	/**
	 * Looks up an object by id. For registry-backed types, what comes back on an unknown id
	 * depends on that registry.
	 */
	public T byKey(ResourceLocation key)
	{
		return byKey.apply(key);
	}
	
	public Class<T> type()
	{
		return type;
	}
	
	public TagKey<T> key(ResourceLocation key)
	{
		// Item keys are built as ItemTagKey so item-specific key behavior applies. Every other
		// type gets a plain TagKey.
		if(this == TagTypeRegistry.ITEMS)
			return Cast.cast(new ItemTagKey(key));
		return new TagKey<>(key, this);
	}
	
	@Override
	public String toString()
	{
		return Objects.toString(id);
	}
}
