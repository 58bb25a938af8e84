package org.evralor.terraria.api.entity.reg;

/**
 * Hands out the network ids of a mod's entity registrations, one after the other.
 */
public class EntityCounter
{
	public final Object mod;
	private int nextId;

	public EntityCounter(Object mod)
	{
		this.mod = mod;
	}

	/**
	 * Synchronized, so two threads never get the same id. Ids start at 0.
	 */
	public synchronized int next()
	{
		return nextId++;
	}

	public synchronized int count()
	{
		// The number of ids handed out so far, which is also the next id.
		return nextId;
	}
}
