// Stand-in for the library class com.zeitheron.hammercore.utils.ArrayHelper (only what the mod uses).
package com.zeitheron.hammercore.utils;

import java.util.function.UnaryOperator;

public class ArrayHelper
{
	/** A new array, made by the factory, of each element mapped. */
	public static <T, R> R[] transform(T[] array, java.util.function.Function<? super T, ? extends R> fn, java.util.function.IntFunction<R[]> factory)
	{
		R[] out = factory.apply(array.length);
		for(int i = 0; i < array.length; ++i)
			out[i] = fn.apply(array[i]);
		return out;
	}
}
