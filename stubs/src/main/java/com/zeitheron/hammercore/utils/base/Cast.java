// Stand-in for the library class com.zeitheron.hammercore.utils.base.Cast (only what the mod uses).
package com.zeitheron.hammercore.utils.base;

import java.util.Optional;
import java.util.function.Supplier;

public class Cast
{
	/** The object as the type, or null when it is not one. */
	public static <T> T cast(Object o, Class<T> type)
	{
		return type.isInstance(o) ? type.cast(o) : null;
	}

	@SuppressWarnings("unchecked")
	public static <T> T cast(Object o)
	{
		return (T) o;
	}

	public static <T> Optional<T> optionally(Object o, Class<T> type)
	{
		return Optional.ofNullable(cast(o, type));
	}

	public static <T> T or(T value, T fallback)
	{
		return value != null ? value : fallback;
	}

	public static <T> Supplier<T> constant(T value)
	{
		return () -> value;
	}
}
