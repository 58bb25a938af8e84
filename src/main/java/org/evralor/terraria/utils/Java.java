package org.evralor.terraria.utils;

import java.io.PrintStream;
import java.util.Optional;

public class Java
{
	/**
	 * The standard output stream.
	 */
	public static final PrintStream out = System.out;
	
	/**
	 * 64-bit FNV-1a over the string's characters, so equal strings always give the same seed.
	 */
	public static long hash(String str)
	{
		// Characters are XORed whole, one 16-bit char per step, not as bytes.
		long h = 0xcbf29ce484222325L;
		for(int i = 0; i < str.length(); ++i)
		{
			h ^= str.charAt(i);
			h *= 0x100000001b3L;
		}
		return h;
	}
	
	/**
	 * Combines the hashes of all values into one 64-bit value; the order of the values matters.
	 */
	public static long hashCode(Object... values)
	{
		long h = 1125899906842597L;
		for(Object o : values)
			h = 31L * h + (o instanceof Long ? (Long) o : o instanceof String ? hash((String) o) : (long) java.util.Objects.hashCode(o));
		return h;
	}
	
	public static Optional<Class<?>> getClass(String name)
	{
		try
		{
			// The class is looked up without being initialized. Any failure, errors included,
			// gives empty.
			return Optional.of(Class.forName(name, false, Java.class.getClassLoader()));
		} catch(Throwable e)
		{
			return Optional.empty();
		}
	}
	
	public static void exit(int status)
	{
		Runtime.getRuntime().exit(status);
	}
}
