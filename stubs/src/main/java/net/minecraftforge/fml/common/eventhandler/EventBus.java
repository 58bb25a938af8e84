// Stand-in for Forge 1.12.2's net.minecraftforge.fml.common.eventhandler.EventBus (host class; only what the mod calls).
package net.minecraftforge.fml.common.eventhandler;

import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import net.minecraftforge.fml.common.Loader;
import net.minecraftforge.fml.common.ModContainer;

/**
 * Calls every {@link SubscribeEvent} method whose parameter type accepts the posted event, in
 * priority order (registration order within a priority).
 */
public class EventBus
{
	private static final class Listener
	{
		final Object owner;
		final Method method;
		final Class<?> eventType;
		final Type genericFilter;
		final SubscribeEvent info;
		final long order;
		final ModContainer mod;

		Listener(Object owner, Method method, SubscribeEvent info, long order, ModContainer mod)
		{
			this.owner = owner;
			this.mod = mod;
			this.method = method;
			this.info = info;
			this.order = order;
			eventType = method.getParameterTypes()[0];
			Type param = method.getGenericParameterTypes()[0];
			Type filter = null;
			if(param instanceof ParameterizedType && GenericEvent.class.isAssignableFrom(eventType))
			{
				Type arg = ((ParameterizedType) param).getActualTypeArguments()[0];
				if(arg instanceof Class || arg instanceof ParameterizedType)
					filter = arg instanceof ParameterizedType ? ((ParameterizedType) arg).getRawType() : arg;
			}
			genericFilter = filter;
		}

		boolean accepts(Event event)
		{
			if(!eventType.isInstance(event))
				return false;
			return genericFilter == null || genericFilter.equals(((GenericEvent<?>) event).getGenericType());
		}
	}

	private final Map<Object, List<Listener>> listeners = new IdentityHashMap<>();
	// replaced, never changed, so post reads it without a lock or a copy
	private volatile List<Listener> all = new ArrayList<>();
	private long counter;

	public synchronized void register(Object target)
	{
		if(target == null || listeners.containsKey(target))
			return;
		boolean isClass = target instanceof Class;
		Class<?> clazz = isClass ? (Class<?>) target : target.getClass();
		List<Listener> found = new ArrayList<>();
		// the listeners run with the mod that registered them active, as names given then take its id
		ModContainer mod = Loader.instance().activeModContainer();
		for(Method method : clazz.getMethods())
		{
			boolean isStatic = Modifier.isStatic(method.getModifiers());
			if(isClass && !isStatic)
				continue;
			SubscribeEvent info = findSubscription(clazz, method);
			if(info == null)
				continue;
			Class<?>[] params = method.getParameterTypes();
			if(params.length != 1 || !Event.class.isAssignableFrom(params[0]))
				throw new IllegalArgumentException("Method " + method + " has @SubscribeEvent annotation, but requires " + params.length + " arguments. Event handler methods must require a single argument of an Event subtype.");
			method.setAccessible(true);
			found.add(new Listener(isStatic ? null : target, method, info, counter++, mod));
		}
		listeners.put(target, found);
		List<Listener> next = new ArrayList<>(all);
		next.addAll(found);
		next.sort(Comparator.<Listener> comparingInt(l -> l.info.priority().ordinal()).thenComparingLong(l -> l.order));
		all = next;
	}

	private static SubscribeEvent findSubscription(Class<?> clazz, Method method)
	{
		// Only superclasses are searched, then the method's own annotation; Forge also searches
		// interfaces, so an annotated interface method that the class overrides counts there but
		// not here.
		for(Class<?> c = clazz; c != null; c = c.getSuperclass())
		{
			try
			{
				SubscribeEvent info = c.getDeclaredMethod(method.getName(), method.getParameterTypes()).getAnnotation(SubscribeEvent.class);
				if(info != null)
					return info;
			} catch(NoSuchMethodException ignored)
			{
			}
		}
		return method.getAnnotation(SubscribeEvent.class);
	}

	public synchronized void unregister(Object target)
	{
		List<Listener> removed = listeners.remove(target);
		if(removed != null)
		{
			List<Listener> next = new ArrayList<>(all);
			next.removeAll(removed);
			all = next;
		}
	}

	/**
	 * @return true if the event was canceled.
	 */
	public boolean post(Event event)
	{
		boolean cancelable = event.isCancelable();
		for(Listener l : all)
		{
			if(!l.accepts(event))
				continue;
			if(cancelable && event.isCanceled() && !l.info.receiveCanceled())
				continue;
			event.setPhase(l.info.priority());
			Loader loader = Loader.instance();
			ModContainer previous = loader.activeModContainer();
			if(l.mod != null)
				loader.setActiveModContainer(l.mod);
			try
			{
				l.method.invoke(l.owner, event);
			} catch(InvocationTargetException e)
			{
				// The cause is rethrown straight away, where Forge first passes it to the bus's
				// exception handler, which logs the event and its listeners.
				Throwable cause = e.getCause();
				if(cause instanceof RuntimeException)
					throw (RuntimeException) cause;
				if(cause instanceof Error)
					throw (Error) cause;
				throw new RuntimeException(cause);
			} catch(IllegalAccessException e)
			{
				throw new RuntimeException(e);
			} finally
			{
				if(l.mod != null)
					loader.setActiveModContainer(previous);
			}
		}
		return cancelable && event.isCanceled();
	}

	static boolean isAnnotated(Class<?> type, Class<? extends Annotation> annotation)
	{
		for(Class<?> c = type; c != null && c != Event.class; c = c.getSuperclass())
			if(c.isAnnotationPresent(annotation))
				return true;
		return false;
	}
}
