/*
 * Wraps an Optional so a presence action and an absence action chain on one expression; each call
 * returns this same wrapper, so only the branch matching the value runs.
 */
package org.evralor.terraria.utils.java;

import java.util.Optional;
import java.util.function.Consumer;

/**
 * An Optional whose presence and absence branches can be chained:
 * {@code opt.ifPresent(a).ifAbsent(b)}.
 */
public final class BranchedOptional<T>
{
	private final Optional<T> value;

	private BranchedOptional(Optional<T> value)
	{
		this.value = value;
	}

	public static <T> BranchedOptional<T> of(Optional<T> value)
	{
		// A null Optional becomes empty, so ifAbsent runs for it.
		return new BranchedOptional<>(value == null ? Optional.empty() : value);
	}

	public BranchedOptional<T> ifPresent(Consumer<? super T> action)
	{
		value.ifPresent(action);
		return this;
	}

	public BranchedOptional<T> ifAbsent(Runnable action)
	{
		if(!value.isPresent()) action.run();
		return this;
	}
}
