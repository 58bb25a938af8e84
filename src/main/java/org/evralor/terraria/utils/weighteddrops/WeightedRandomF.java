package org.evralor.terraria.utils.weighteddrops;

import java.util.List;
import java.util.Random;

/**
 * Weighted picks with float weights.
 */
public class WeightedRandomF
{
	/**
	 * Picks one element with odds proportional to its weight; null for an empty list or when all
	 * weights are zero.
	 */
	public static <T extends IWeightedElement> T getRandomItem(Random rand, List<T> items)
	{
		float total = 0F;
		for(T item : items)
			total += Math.max(0F, item.getWeight());
		if(total <= 0F) return null;
		// E.g. weights 1 and 3 give total 4; a pick below 1 chooses the first (25%), otherwise the
		// second.
		float pick = rand.nextFloat() * total;
		T last = null;
		for(T item : items)
		{
			if(item.getWeight() <= 0F) continue;
			last = item;
			pick -= item.getWeight();
			if(pick < 0F) return item;
		}
		// Float rounding can leave pick at or above zero after the last subtraction; the last
		// positive item is returned then.
		return last;
	}
	
	public interface IWeightedElement
	{
		float getWeight();
	}
	
	public static class WeightedHolder<T>
			implements IWeightedElement
	{
		private final T value;
		private final float weight;
		
		public WeightedHolder(T value, float weight)
		{
			this.value = value;
			this.weight = weight;
		}
		
		public T get()
		{
			return value;
		}
		
		@Override
		public float getWeight()
		{
			return weight;
		}
	}
}
