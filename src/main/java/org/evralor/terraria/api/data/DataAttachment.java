package org.evralor.terraria.api.data;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

import net.minecraft.util.ResourceLocation;

/**
 * Extra data attached to an object by id. Factories registered for a class make the attachments
 * every new object of that class gathers.
 */
public abstract class DataAttachment
{
	private static final Map<Class<?>, List<Function<Object, DataAttachment>>> FACTORIES = new ConcurrentHashMap<>();

	protected final ResourceLocation id;

	public DataAttachment(ResourceLocation id)
	{
		this.id = id;
	}

	public ResourceLocation getId()
	{
		return id;
	}

	/**
	 * The factory may return null for objects it has nothing to attach to.
	 */
	@SuppressWarnings("unchecked")
	public static <T> void registerFactory(Class<T> type, Function<T, DataAttachment> factory)
	{
		// The lists are synchronized so factories can be added while other threads read them.
		FACTORIES.computeIfAbsent(type, t -> Collections.synchronizedList(new ArrayList<>())).add((Function<Object, DataAttachment>) factory);
	}

	/**
	 * Only the exact class is looked up; factories registered for a superclass are not returned.
	 */
	public static List<Function<Object, DataAttachment>> getFactories(Class<?> type)
	{
		List<Function<Object, DataAttachment>> list = FACTORIES.get(type);
		if(list == null)
			return Collections.emptyList();
		synchronized(list)
		{
			// A snapshot is copied under the list's lock, so callers iterate without holding it.
			return new ArrayList<>(list);
		}
	}
}
