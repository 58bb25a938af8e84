package org.evralor.terraria.utils.weighteddrops;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class DropUtil
{
	/**
	 * Picks one of the drops that accept ctx, each with odds proportional to its chance. Returns
	 * null when none accepts ctx or all their chances are zero.
	 */
	public static <C, T extends TreasureDropBase<C>> T chooseDrop(T[] drops, Random rand, C ctx)
	{
		List<WeightedRandomF.WeightedHolder<T>> valid = new ArrayList<>();
		// Drops with zero or negative chance are skipped before apply is called.
		for(T drop : drops)
			if(drop.getChance() > 0F && drop.apply(ctx))
				valid.add(new WeightedRandomF.WeightedHolder<>(drop, drop.getChance()));
		// An empty list gives null here.
		WeightedRandomF.WeightedHolder<T> pick = WeightedRandomF.getRandomItem(rand, valid);
		return pick != null ? pick.get() : null;
	}
}
