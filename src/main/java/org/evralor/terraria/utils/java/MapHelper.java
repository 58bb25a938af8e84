/*
 * Wraps one key and one value in a one-entry immutable map from Collections.singletonMap. In the
 * array forms the varargs array is the value.
 */
package org.evralor.terraria.utils.java;

import java.util.Collections;
import java.util.Map;

public class MapHelper
{
    public static <K, V> Map<K, V> map(K k, V v)
    {
        return Collections.singletonMap(k, v);
    }

    @SafeVarargs
    public static <K, V> Map<K, V[]> map2arr(K k, V... v)
    {
        return Collections.singletonMap(k, v);
    }

    public static <K, V> Map<K, Object[]> map2Objarr(K k, Object... v)
    {
        return Collections.singletonMap(k, v);
    }
}
