// Stand-in for the musiclayer mod's org.evralor.musiclayer.api.vanilla.SoundCategoryFactory (other mod by this mod's maker; written from this mod's calls only).
package org.evralor.musiclayer.api.vanilla;

import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.SoundCategory;

import sun.misc.Unsafe;

/**
 * Adds constants to the SoundCategory enum at run time: the new constant gets the next ordinal,
 * its name field(s) get the category name, it is appended to the enum's values array and put into
 * the enum's own name maps, so values() and the by-name lookup find it.
 */
public class SoundCategoryFactory
{
	private static final Map<String, SoundCategory> ADDED = new LinkedHashMap<>();

	public static synchronized SoundCategory create(String enumName, String categoryName)
	{
		SoundCategory existing = ADDED.get(enumName);
		if(existing != null)
			return existing;
		for(SoundCategory c : SoundCategory.values())
			if(c.name().equals(enumName))
				return c;
		try
		{
			Field uf = Unsafe.class.getDeclaredField("theUnsafe");
			uf.setAccessible(true);
			Unsafe unsafe = (Unsafe) uf.get(null);

			SoundCategory cat = (SoundCategory) unsafe.allocateInstance(SoundCategory.class);
			SoundCategory[] old = SoundCategory.values();
			unsafe.putObject(cat, unsafe.objectFieldOffset(Enum.class.getDeclaredField("name")), enumName);
			unsafe.putInt(cat, unsafe.objectFieldOffset(Enum.class.getDeclaredField("ordinal")), old.length);

			for(Field f : SoundCategory.class.getDeclaredFields())
			{
				boolean isStatic = Modifier.isStatic(f.getModifiers());
				if(!isStatic && f.getType() == String.class)
					unsafe.putObject(cat, unsafe.objectFieldOffset(f), categoryName);
				else if(isStatic && f.getType() == SoundCategory[].class)
				{
					Object base = unsafe.staticFieldBase(f);
					long off = unsafe.staticFieldOffset(f);
					SoundCategory[] arr = (SoundCategory[]) unsafe.getObject(base, off);
					SoundCategory[] grown = (SoundCategory[]) Array.newInstance(SoundCategory.class, arr.length + 1);
					System.arraycopy(arr, 0, grown, 0, arr.length);
					grown[arr.length] = cat;
					unsafe.putObjectVolatile(base, off, grown);
				} else if(isStatic && Map.class.isAssignableFrom(f.getType()))
				{
					@SuppressWarnings("unchecked")
					Map<Object, Object> map = (Map<Object, Object>) unsafe.getObject(unsafe.staticFieldBase(f), unsafe.staticFieldOffset(f));
					if(map != null && !map.isEmpty() && map.keySet().iterator().next() instanceof String)
						map.put(categoryName, cat);
				}
			}
			ADDED.put(enumName, cat);
			return cat;
		} catch(ReflectiveOperationException | RuntimeException e)
		{
			throw new IllegalStateException("Unable to add sound category " + enumName, e);
		}
	}
}
