// Stand-in for Forge 1.12.2's net.minecraftforge.common.util.EnumHelper (host class; only what the mod calls).
package net.minecraftforge.common.util;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.EnumRarity;
import net.minecraft.util.text.TextFormatting;

/**
 * Adds constants to an enum at run time: the new constant gets the next ordinal, its instance
 * fields take the given values in declaration order, and values()/valueOf() see it.
 */
public class EnumHelper
{
	private static final sun.misc.Unsafe UNSAFE;

	static
	{
		try
		{
			Field f = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			f.setAccessible(true);
			UNSAFE = (sun.misc.Unsafe) f.get(null);
		} catch(ReflectiveOperationException e)
		{
			throw new ExceptionInInitializerError(e);
		}
	}

	public static EnumRarity addRarity(String name, TextFormatting color, String displayName)
	{
		return addEnum(EnumRarity.class, name, new Class<?>[] {TextFormatting.class, String.class}, color, displayName);
	}

	@SuppressWarnings({"unchecked", "deprecation"})
	public static synchronized <T extends Enum<?>> T addEnum(Class<T> enumType, String enumName, Class<?>[] paramTypes, Object... paramValues)
	{
		try
		{
			enumType.getEnumConstants(); // initializes the enum class
			Field valuesField = null;
			List<Field> instanceFields = new ArrayList<>();
			for(Field f : enumType.getDeclaredFields())
			{
				int mod = f.getModifiers();
				if(Modifier.isStatic(mod))
				{
					if(f.isSynthetic() && f.getType().isArray() && f.getType().getComponentType() == enumType)
						valuesField = f;
				} else
					instanceFields.add(f);
			}
			if(valuesField == null)
				throw new IllegalStateException("No values array in " + enumType);
			Object base = UNSAFE.staticFieldBase(valuesField);
			long valuesOffset = UNSAFE.staticFieldOffset(valuesField);
			T[] previous = (T[]) UNSAFE.getObjectVolatile(base, valuesOffset);

			// Forge builds the new constant by calling the enum's own constructor with these
			// parameter types; this stub allocates it without running any constructor, so any
			// constructor logic is skipped and nothing checks that such a constructor exists.
			T value = (T) UNSAFE.allocateInstance(enumType);
			UNSAFE.putObject(value, UNSAFE.objectFieldOffset(Enum.class.getDeclaredField("name")), enumName);
			UNSAFE.putInt(value, UNSAFE.objectFieldOffset(Enum.class.getDeclaredField("ordinal")), previous.length);
			boolean[] used = new boolean[paramValues.length];
			// Each instance field, in getDeclaredFields order, takes the first unused value whose
			// type fits. Fields that match nothing keep zero or null, and values that fit no field
			// are dropped.
			for(Field f : instanceFields)
				for(int i = 0; i < paramTypes.length; i++)
					if(!used[i] && wrap(f.getType()).isAssignableFrom(wrap(paramTypes[i])))
					{
						used[i] = true;
						put(value, f, paramValues[i]);
						break;
					}

			T[] values = (T[]) Array.newInstance(enumType, previous.length + 1);
			System.arraycopy(previous, 0, values, 0, previous.length);
			values[previous.length] = value;
			UNSAFE.putObjectVolatile(base, valuesOffset, values);
			// Class caches its enum constants: drop the caches so values()/valueOf() see the new one
			for(String cache : new String[] {"enumConstants", "enumConstantDirectory"})
				UNSAFE.putObjectVolatile(enumType, UNSAFE.objectFieldOffset(Class.class.getDeclaredField(cache)), null);
			return value;
		} catch(ReflectiveOperationException e)
		{
			throw new RuntimeException("Unable to add " + enumName + " to " + enumType.getName(), e);
		}
	}

	@SuppressWarnings("deprecation")
	private static void put(Object target, Field f, Object v)
	{
		long off = UNSAFE.objectFieldOffset(f);
		Class<?> t = f.getType();
		if(t == boolean.class)
			UNSAFE.putBoolean(target, off, (Boolean) v);
		else if(t == int.class)
			UNSAFE.putInt(target, off, ((Number) v).intValue());
		else if(t == float.class)
			UNSAFE.putFloat(target, off, ((Number) v).floatValue());
		else if(t == double.class)
			UNSAFE.putDouble(target, off, ((Number) v).doubleValue());
		else if(t == long.class)
			UNSAFE.putLong(target, off, ((Number) v).longValue());
		else
			UNSAFE.putObject(target, off, v);
	}

	private static Class<?> wrap(Class<?> c)
	{
		if(!c.isPrimitive())
			return c;
		if(c == boolean.class)
			return Boolean.class;
		if(c == int.class)
			return Integer.class;
		if(c == float.class)
			return Float.class;
		if(c == double.class)
			return Double.class;
		if(c == long.class)
			return Long.class;
		return c;
	}
}
