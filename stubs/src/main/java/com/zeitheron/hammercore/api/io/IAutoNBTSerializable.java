// Stand-in for the library class com.zeitheron.hammercore.api.io.IAutoNBTSerializable (only what the mod uses).
package com.zeitheron.hammercore.api.io;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.UUID;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.INBTSerializable;

/** Saves and loads the fields marked {@link NBTSerializable} (of this class and its superclasses) by their names. */
public interface IAutoNBTSerializable
		extends INBTSerializable<NBTTagCompound>
{
	@Override
	default NBTTagCompound serializeNBT()
	{
		NBTTagCompound nbt = new NBTTagCompound();
		for(Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass())
			for(Field f : c.getDeclaredFields())
			{
				NBTSerializable ser = f.getAnnotation(NBTSerializable.class);
				if(ser == null || Modifier.isStatic(f.getModifiers()))
					continue;
				String key = ser.value().isEmpty() ? f.getName() : ser.value();
				try
				{
					f.setAccessible(true);
					Object v = f.get(this);
					if(v == null)
						continue;
					if(v instanceof Integer)
						nbt.func_74768_a(key, (Integer) v);
					else if(v instanceof Long)
						nbt.func_74772_a(key, (Long) v);
					else if(v instanceof Float)
						nbt.func_74776_a(key, (Float) v);
					else if(v instanceof Double)
						nbt.func_74780_a(key, (Double) v);
					else if(v instanceof Boolean)
						nbt.func_74757_a(key, (Boolean) v);
					else if(v instanceof Short)
						nbt.func_74777_a(key, (Short) v);
					else if(v instanceof Byte)
						nbt.func_74774_a(key, (Byte) v);
					else if(v instanceof String)
						nbt.func_74778_a(key, (String) v);
					else if(v instanceof BlockPos)
						nbt.func_74772_a(key, ((BlockPos) v).func_177986_g());
					else if(v instanceof UUID)
						nbt.func_186854_a(key, (UUID) v);
					else if(v instanceof Enum)
						nbt.func_74778_a(key, ((Enum<?>) v).name());
					else if(v instanceof INBTSerializable)
						nbt.func_74782_a(key, ((INBTSerializable<?>) v).serializeNBT());
					else if(v instanceof NBTBase)
						nbt.func_74782_a(key, ((NBTBase) v).func_74737_b());
				} catch(IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
			}
		return nbt;
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	@Override
	default void deserializeNBT(NBTTagCompound nbt)
	{
		for(Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass())
			for(Field f : c.getDeclaredFields())
			{
				NBTSerializable ser = f.getAnnotation(NBTSerializable.class);
				if(ser == null || Modifier.isStatic(f.getModifiers()))
					continue;
				String key = ser.value().isEmpty() ? f.getName() : ser.value();
				Class<?> t = f.getType();
				try
				{
					f.setAccessible(true);
					if(!nbt.func_74764_b(key) && !(t == UUID.class && nbt.func_186855_b(key)))
					{
						if(!t.isPrimitive())
							f.set(this, null);
						continue;
					}
					if(t == int.class || t == Integer.class)
						f.set(this, nbt.func_74762_e(key));
					else if(t == long.class || t == Long.class)
						f.set(this, nbt.func_74763_f(key));
					else if(t == float.class || t == Float.class)
						f.set(this, nbt.func_74760_g(key));
					else if(t == double.class || t == Double.class)
						f.set(this, nbt.func_74769_h(key));
					else if(t == boolean.class || t == Boolean.class)
						f.set(this, nbt.func_74767_n(key));
					else if(t == short.class || t == Short.class)
						f.set(this, nbt.func_74765_d(key));
					else if(t == byte.class || t == Byte.class)
						f.set(this, nbt.func_74771_c(key));
					else if(t == String.class)
						f.set(this, nbt.func_74779_i(key));
					else if(t == BlockPos.class)
						f.set(this, BlockPos.func_177969_a(nbt.func_74763_f(key)));
					else if(t == UUID.class)
						f.set(this, nbt.func_186857_a(key));
					else if(t.isEnum())
						f.set(this, Enum.valueOf((Class) t, nbt.func_74779_i(key)));
					else if(INBTSerializable.class.isAssignableFrom(t) && f.get(this) != null)
						((INBTSerializable) f.get(this)).deserializeNBT(nbt.func_74781_a(key));
					else if(NBTBase.class.isAssignableFrom(t))
						f.set(this, nbt.func_74781_a(key).func_74737_b());
				} catch(IllegalAccessException e)
				{
					throw new RuntimeException(e);
				}
			}
	}
}
