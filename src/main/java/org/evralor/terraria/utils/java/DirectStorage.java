package org.evralor.terraria.utils.java;

import java.util.function.Consumer;
import java.util.function.Supplier;
import java.util.function.UnaryOperator;

/**
 * A value kept elsewhere (e.g. in several fields), read and written through the given accessors.
 */
public class DirectStorage<T>
{
	private final Consumer<T> setter;
	private final Supplier<T> getter;

	protected DirectStorage(Consumer<T> setter, Supplier<T> getter)
	{
		this.setter = setter;
		this.getter = getter;
	}

	public static <T> DirectStorage<T> create(Consumer<T> setter, Supplier<T> getter)
	{
		return new DirectStorage<>(setter, getter);
	}

	public T get()
	{
		return getter.get();
	}

	public void set(T value)
	{
		setter.accept(value);
	}

	/**
	 * Stores what the operator makes of the current value, and returns it.
	 */
	public T apply(UnaryOperator<T> op)
	{
		// The operator sees the value as read now. Its result is written back and returned, e.g. x
		// -> x + 1 on 4 stores and returns 5.
		T value = op.apply(get());
		set(value);
		return value;
	}
}
