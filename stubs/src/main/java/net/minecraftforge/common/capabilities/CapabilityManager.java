// Stand-in for Forge 1.12.2's net.minecraftforge.common.capabilities.CapabilityManager (host class; only what the mod calls).
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

import net.minecraftforge.fml.common.discovery.ASMDataTable;

/**
 * Keeps the registered capabilities; on registration it fills the {@link CapabilityInject}
 * fields and calls the {@link CapabilityInject} methods that name the capability's type.
 */
public enum CapabilityManager
{
	INSTANCE;

	private final Map<String, Capability<?>> providers = new HashMap<>();
	/** capability type name -> {class name, field name or method name with descriptor} */
	private final Map<String, List<String[]>> callbacks = new HashMap<>();

	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory)
	{
		String name = type.getName().intern();
		if(providers.containsKey(name))
			throw new IllegalArgumentException("Can not register a capability implementation multiple times: " + name);
		Capability<T> cap = new Capability<>(name, storage, factory);
		providers.put(name, cap);
		for(String[] target : callbacks.getOrDefault(name, new ArrayList<>()))
			inject(target[0], target[1], cap);
	}

	/** Remembers every {@link CapabilityInject} target the scan found. */
	public void injectCapabilities(ASMDataTable data)
	{
		for(ASMDataTable.ASMData entry : data.getAll(CapabilityInject.class.getName()))
		{
			Object value = entry.getAnnotationInfo().get("value");
			String type = value instanceof org.objectweb.asm.Type ? ((org.objectweb.asm.Type) value).getClassName() : String.valueOf(value);
			callbacks.computeIfAbsent(type, k -> new ArrayList<>()).add(new String[] {entry.getClassName(), entry.getObjectName()});
		}
	}

	private static void inject(String className, String member, Capability<?> cap)
	{
		try
		{
			Class<?> owner = Class.forName(className, true, CapabilityManager.class.getClassLoader());
			int paren = member.indexOf('(');
			if(paren >= 0)
			{
				String name = member.substring(0, paren);
				for(Method m : owner.getDeclaredMethods())
					if(m.getName().equals(name) && Modifier.isStatic(m.getModifiers()) && m.getParameterCount() == 1)
					{
						m.setAccessible(true);
						m.invoke(null, cap);
					}
				return;
			}
			Field f = owner.getDeclaredField(member);
			// Non-static fields are skipped silently here; Forge logs a warning.
			if(!Modifier.isStatic(f.getModifiers()))
				return;
			if(!Modifier.isFinal(f.getModifiers()))
			{
				f.setAccessible(true);
				f.set(null, cap);
				return;
			}
			// static final fields (declared "= null" in the mod) can only be written through Unsafe
			Field uf = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
			uf.setAccessible(true);
			sun.misc.Unsafe unsafe = (sun.misc.Unsafe) uf.get(null);
			@SuppressWarnings("deprecation")
			Object base = unsafe.staticFieldBase(f);
			@SuppressWarnings("deprecation")
			long offset = unsafe.staticFieldOffset(f);
			unsafe.putObjectVolatile(base, offset, cap);
		} catch(ReflectiveOperationException e)
		{
			// This throws; Forge logs a failed injection and carries on.
			throw new RuntimeException("Unable to inject capability " + cap.getName() + " into " + className + "." + member, e);
		}
	}
}
