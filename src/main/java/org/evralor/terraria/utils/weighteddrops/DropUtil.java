package org.evralor.terraria.utils.weighteddrops;

import java.util.Random;

public class DropUtil
{
	/**
	 * Picks one of the drops that accept ctx, each with odds proportional to its chance. Returns
	 * null when none accepts ctx or all their chances are zero.
	 */
	public static <C, T extends TreasureDropBase<C>> T chooseDrop(T[] drops, Random rand, C ctx)
	{
		float total = 0F;
		for(T drop : drops)
			if(drop.getChance() > 0F && drop.apply(ctx))
				total += drop.getChance();
		if(total <= 0F) return null;
		float pick = rand.nextFloat() * total;
		T last = null;
		for(T drop : drops)
			if(drop.getChance() > 0F && drop.apply(ctx))
			{
				last = drop;
				pick -= drop.getChance();
				if(pick < 0F) return drop;
			}
		return last;
	}
}
