package org.evralor.terraria.client.util;

import org.evralor.terraria.common.data.player.PlayerDataTC;

/**
 * Drains color near graveyards. The saturation factor is 1 with few graves nearby and eases toward
 * 0.4 as graves pile up past the graveyard threshold.
 */
public class GraveyardPhaser
{
	private static final int GRAVEYARD_GRAVES = 4, FULL_GRAVES = 10;
	private static final float MIN_SATURATION = 0.4F, STEP = 0.02F;
	
	private static float saturation = 1F, prevSaturation = 1F;
	
	/**
	 * Called every client tick with the graves counted around the player.
	 */
	public static void tick(PlayerDataTC data, int graves)
	{
		prevSaturation = saturation;
		// 4 graves give strength 1/7, about 0.14, and target about 0.914. 10 or more give strength
		// 1 and target 0.4. Fewer than 4, or null data, give target 1.
		float strength = data == null || graves < GRAVEYARD_GRAVES ? 0F : Math.min(1F, (graves - GRAVEYARD_GRAVES + 1) / (float) (FULL_GRAVES - GRAVEYARD_GRAVES + 1));
		float target = 1F - strength * (1F - MIN_SATURATION);
		// At 0.02 per tick, going from 1 down to 0.4 takes 30 ticks.
		saturation = saturation < target ? Math.min(target, saturation + STEP) : Math.max(target, saturation - STEP);
	}
	
	public static float getSaturationFactor(float partialTicks)
	{
		// Blends the previous and current tick values so the change is smooth between ticks.
		return prevSaturation + (saturation - prevSaturation) * partialTicks;
	}
}
