package org.evralor.terraria.api.npc;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

import org.evralor.terraria.api.items.extras.ItemExtraDataTC;
import org.evralor.terraria.common.content.items.ammo.ItemCoin;
import org.evralor.terraria.init.ItemsTC;

/**
 * Money: values are counted in copper coins (100 copper = 1 silver, 100 silver = 1 gold, 100 gold
 * = 1 platinum).
 */
public class Economy
{
	public static int value(int copper, int silver, int gold)
	{
		return value(copper, silver, gold, 0);
	}

	public static int value(int copper, int silver, int gold, int platinum)
	{
		// e.g. value(50, 2, 1) = 50 + 200 + 10000 = 10250 copper.
		return copper + silver * 100 + gold * 10000 + platinum * 1000000;
	}

	/**
	 * The fewest coin stacks worth the value, highest coins first.
	 */
	public static NonNullList<ItemStack> valueToCoins(long value)
	{
		NonNullList<ItemStack> coins = NonNullList.func_191196_a();
		ItemCoin[] types = { ItemsTC.PLATINUM_COIN, ItemsTC.GOLD_COIN, ItemsTC.SILVER_COIN, ItemsTC.COPPER_COIN };
		for(ItemCoin coin : types)
		{
			// Greedy, highest coin first; zero or negative gives an empty list. 10250 gives 1
			// gold, 2 silver, 50 copper.
			if(value <= 0)
				break;
			long count = value / coin.value;
			value -= count * coin.value;
			// Counts above the coin's max stack size are split over several stacks; the floor of 1
			// keeps the loop ending if the max is 0.
			int max = Math.max(1, new ItemStack(coin).func_77976_d());
			while(count > 0)
			{
				int n = (int) Math.min(count, max);
				coins.add(new ItemStack(coin, n));
				count -= n;
			}
		}
		return coins;
	}

	/**
	 * What a vendor pays for one of the stack's item.
	 */
	public static int getSellValue(ItemStack stack)
	{
		// Per single item: the stack's count is ignored, and null or empty gives 0.
		if(stack == null || stack.func_190926_b())
			return 0;
		return ItemExtraDataTC.get(stack.func_77973_b()).getSellValue();
	}

	/**
	 * What a vendor asks for one of the stack's item.
	 */
	public static int getBuyValue(ItemStack stack)
	{
		if(stack == null || stack.func_190926_b())
			return 0;
		return ItemExtraDataTC.get(stack.func_77973_b()).getBuyValue();
	}
}
