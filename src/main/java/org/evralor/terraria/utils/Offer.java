/*
 * Pairs a source value with a function and, as a Supplier, applies the function to the source on
 * every get call without caching the result.
 */
package org.evralor.terraria.utils;

import java.util.function.Function;
import java.util.function.Supplier;

public class Offer<T, K> implements Supplier<K>
{
	public final T source;
	public final Function<T, K> exchanger;
	
	public Offer(T source, Function<T, K> exchanger)
	{
		this.source = source;
		this.exchanger = exchanger;
	}
	
	@Override
	public K get()
	{
		return exchanger.apply(source);
	}
}
