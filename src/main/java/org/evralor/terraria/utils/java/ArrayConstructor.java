/*
 * Builds an array in which each element is the previous one passed through the transformer. For
 * example, initial 1 with x -> x * 2 and count 4 gives [1, 2, 4, 8].
 */
package org.evralor.terraria.utils.java;

import java.util.function.IntFunction;
import java.util.function.UnaryOperator;

public class ArrayConstructor
{
    public static <T> T[] make(T initial, UnaryOperator<T> progressiveTransformer, int count, IntFunction<T[]> arrayCreator)
    {
        T[] array = arrayCreator.apply(count);
        // count must be at least 1, or this store throws.
        array[0] = initial;
        for(int i = 1; i < array.length; ++i)
            array[i] = progressiveTransformer.apply(array[i - 1]);
        return array;
    }
}
