// Stand-in for Minecraft 1.12.2's net.minecraft.util.WeightedRandom (host class; only what the mod calls).
package net.minecraft.util;

import java.util.List;
import java.util.Random;

public class WeightedRandom
{
	public static int func_76272_a(List<? extends WeightedRandom.Item> items)
	{
		int total = 0;
		for(Item i : items)
			total += i.field_76292_a;
		return total;
	}

	public static <T extends WeightedRandom.Item> T func_76271_a(Random rand, List<T> items)
	{
		int total = func_76272_a(items);
		if(total <= 0)
			throw new IllegalArgumentException();
		int r = rand.nextInt(total);
		for(T t : items)
		{
			r -= t.field_76292_a;
			if(r < 0)
				return t;
		}
		return null;
	}

	public static class Item
	{
		public int field_76292_a;

		public Item(int weight)
		{
			field_76292_a = weight;
		}
	}
}
