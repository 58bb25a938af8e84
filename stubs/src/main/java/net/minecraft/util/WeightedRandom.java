// Stand-in for Minecraft 1.12.2's net.minecraft.util.WeightedRandom (host class; only what the mod calls).
package net.minecraft.util;

import java.util.List;
import java.util.Random;

public class WeightedRandom
{
	public static class Item
	{
		public int field_76292_a;

		public Item(int weight)
		{
			field_76292_a = weight;
		}
	}
}
