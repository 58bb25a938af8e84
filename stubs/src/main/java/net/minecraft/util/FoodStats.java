// Stand-in for Minecraft 1.12.2's net.minecraft.util.FoodStats (host class; only what the mod calls).
package net.minecraft.util;

public class FoodStats
{
	private int foodLevel = 20;
	private float foodSaturationLevel = 5.0F;

	public void func_75122_a(int foodLevelIn, float foodSaturationModifier)
	{
		foodLevel = Math.min(foodLevelIn + foodLevel, 20);
		foodSaturationLevel = Math.min(foodSaturationLevel + foodLevelIn * foodSaturationModifier * 2.0F, foodLevel);
	}

	public void func_75114_a(int foodLevelIn)
	{
		foodLevel = foodLevelIn;
	}
}
