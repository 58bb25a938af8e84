// Stand-in for the library class com.zeitheron.hammercore.lib.zlib.utils.Joiner (only what the mod uses).
package com.zeitheron.hammercore.lib.zlib.utils;

import java.util.Arrays;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.stream.StreamSupport;

public class Joiner
{
	public static final Joiner NEW_LINE = new Joiner(System.lineSeparator());

	private final String separator;

	private Joiner(String separator)
	{
		this.separator = separator;
	}

	public static Joiner on(String separator)
	{
		return new Joiner(separator);
	}

	public String join(Iterable<?> items)
	{
		return join(StreamSupport.stream(items.spliterator(), false));
	}

	public String join(Stream<?> items)
	{
		return items.map(String::valueOf).collect(Collectors.joining(separator));
	}

	public String join(Object... items)
	{
		return join(Arrays.stream(items));
	}
}
