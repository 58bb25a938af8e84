/*
 * Keeps at most one RgbKey per key code, creating it on the first bind and returning the existing
 * one afterwards. Iteration and updateAll walk the live map values. The class does no locking of
 * its own; ChromaEngine calls it under its update lock.
 */
package org.evralor.terraria.compat.mccue.rgb;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class HotkeyCollection implements Iterable<RgbKey>
{
	private final Map<Integer, RgbKey> keys;
	
	public HotkeyCollection()
	{
		this.keys = new HashMap<Integer, RgbKey>();
	}
	
	public RgbKey bindKey(final int key)
	{
		if(!this.keys.containsKey(key)) this.keys.put(key, new RgbKey(key));
		return this.keys.get(key);
	}
	
	public void unbindKey(final int key)
	{
		this.keys.remove(key);
	}
	
	@Override
	public Iterator<RgbKey> iterator()
	{
		return this.keys.values().iterator();
	}
	
	public void updateAll(final float timeElapsed)
	{
		for(final RgbKey key : this.keys.values())
			key.update(timeElapsed);
	}
}
