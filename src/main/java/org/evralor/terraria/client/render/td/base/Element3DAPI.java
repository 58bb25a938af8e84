package org.evralor.terraria.client.render.td.base;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The render passes of 3D elements. A pass is named by a marker interface; elements implementing
 * it are drawn only while their pass is enabled.
 */
public class Element3DAPI
{
	/**
	 * Concurrent, so a pass can be registered while isEnabled iterates without an exception.
	 */
	static final Map<Class<?>, Boolean> PASSES = new ConcurrentHashMap<>();
	
	public static void registerRenderEvent(Class<?> pass, boolean enabled)
	{
		PASSES.put(pass, enabled);
	}
	
	/**
	 * False when the element belongs to a registered pass that is switched off.
	 */
	static boolean isEnabled(Element3D element)
	{
		// An element implementing several pass markers is hidden if any of them is disabled.
		// Unregistered markers never hide it.
		for(Map.Entry<Class<?>, Boolean> e : PASSES.entrySet())
			if(!e.getValue() && e.getKey().isInstance(element))
				return false;
		return true;
	}
}
