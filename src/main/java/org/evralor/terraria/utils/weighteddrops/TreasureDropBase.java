package org.evralor.terraria.utils.weighteddrops;

/**
 * A drop with a relative chance that only takes part in a pick when apply accepts the context.
 */
public abstract class TreasureDropBase<T>
{
	/**
	 * Defaults to 1, so drops with no chance set weigh equally.
	 */
	private float chance = 1F;
	
	public float getChance()
	{
		return chance;
	}
	
	public void setChance(float chance)
	{
		this.chance = chance;
	}
	
	public abstract boolean apply(T input);
	
	public abstract TreasureDropBase<T> copy();
}
