// Stand-in for the library class com.zeitheron.hammercore.utils.ReflectionUtil (only what the mod uses).
package com.zeitheron.hammercore.utils;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Objects;

import sun.misc.Unsafe;

public class ReflectionUtil
{
	private static final Unsafe UNSAFE;

	static
	{
		try
		{
			Field f = Unsafe.class.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			UNSAFE = (Unsafe) f.get(null);
		} catch(ReflectiveOperationException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	/** The first field (declared in the class or its superclasses) whose type is exactly the given one. */
	public static Field getField(Class<?> owner, Class<?> type)
	{
		for(Class<?> c = owner; c != null; c = c.getSuperclass())
			for(Field f : c.getDeclaredFields())
				if(f.getType() == type)
				{
					trySetAccessible(f);
					return f;
				}
		return null;
	}

	public static Field getField(Class<?> owner, String name)
	{
		for(Class<?> c = owner; c != null; c = c.getSuperclass())
			try
			{
				Field f = c.getDeclaredField(name);
				trySetAccessible(f);
				return f;
			} catch(NoSuchFieldException ignored)
			{
			}
		return null;
	}

	/** The field of the owner class whose value in the instance is the given value (by identity, then equality). */
	public static Field getFieldByValue(Class<?> owner, Object instance, Object value)
	{
		Field eq = null;
		for(Class<?> c = owner; c != null; c = c.getSuperclass())
			for(Field f : c.getDeclaredFields())
			{
				if(Modifier.isStatic(f.getModifiers()) == (instance != null) || f.getType().isPrimitive())
					continue;
				Object v = get(f, instance);
				if(v == value)
				{
					trySetAccessible(f);
					return f;
				}
				if(eq == null && v != null && Objects.equals(v, value))
					eq = f;
			}
		if(eq != null)
			trySetAccessible(eq);
		return eq;
	}

	public static boolean setStaticFinalField(Class<?> owner, String name, Object value)
	{
		Field f = getField(owner, name);
		return f != null && setStaticFinalField(f, value);
	}

	public static boolean setStaticFinalField(Field f, Object value)
	{
		if(f == null || !Modifier.isStatic(f.getModifiers()))
			return false;
		try
		{
			put(UNSAFE.staticFieldBase(f), UNSAFE.staticFieldOffset(f), f.getType(), value);
			return true;
		} catch(Throwable err)
		{
			return false;
		}
	}

	public static boolean setFinalField(Field f, Object instance, Object value)
	{
		if(f == null)
			return false;
		if(Modifier.isStatic(f.getModifiers()))
			return setStaticFinalField(f, value);
		try
		{
			put(instance, UNSAFE.objectFieldOffset(f), f.getType(), value);
			return true;
		} catch(Throwable err)
		{
			return false;
		}
	}

	private static Object get(Field f, Object instance)
	{
		try
		{
			Object base = Modifier.isStatic(f.getModifiers()) ? UNSAFE.staticFieldBase(f) : instance;
			long off = Modifier.isStatic(f.getModifiers()) ? UNSAFE.staticFieldOffset(f) : UNSAFE.objectFieldOffset(f);
			return UNSAFE.getObject(base, off);
		} catch(Throwable err)
		{
			return null;
		}
	}

	private static void put(Object base, long offset, Class<?> type, Object value)
	{
		if(type == int.class)
			UNSAFE.putInt(base, offset, ((Number) value).intValue());
		else if(type == long.class)
			UNSAFE.putLong(base, offset, ((Number) value).longValue());
		else if(type == float.class)
			UNSAFE.putFloat(base, offset, ((Number) value).floatValue());
		else if(type == double.class)
			UNSAFE.putDouble(base, offset, ((Number) value).doubleValue());
		else if(type == short.class)
			UNSAFE.putShort(base, offset, ((Number) value).shortValue());
		else if(type == byte.class)
			UNSAFE.putByte(base, offset, ((Number) value).byteValue());
		else if(type == boolean.class)
			UNSAFE.putBoolean(base, offset, (Boolean) value);
		else if(type == char.class)
			UNSAFE.putChar(base, offset, (Character) value);
		else
		{
			if(value != null && !type.isInstance(value))
				throw new ClassCastException(value.getClass().getName() + " is not a " + type.getName());
			UNSAFE.putObjectVolatile(base, offset, value);
		}
	}

	private static void trySetAccessible(Field f)
	{
		try
		{
			f.setAccessible(true);
		} catch(RuntimeException ignored)
		{
		}
	}
}
