/*
 * Holds a world's butterfly spawn rate and builds rate multipliers that read it from that world's
 * data on each call.
 */
package org.evralor.terraria.common.data.world.world;

import java.util.Random;
import java.util.function.BiFunction;
import java.util.function.Function;

import net.minecraft.world.World;

public class SpawnRates
{
	public float butterflies;

	public void recalcDay(Random rand)
	{
		// Range [0, 2); two draws of 0.5 give sqrt(0.25) * 2 = 1.0.
		butterflies = (float) (Math.sqrt(rand.nextFloat() * rand.nextFloat()) * 2F);
	}

	public void recalcNight(Random rand)
	{
	}

	public float butterflies()
	{
		return butterflies;
	}

	public static BiFunction<Float, World, Float> mult(Function<SpawnRates, Float> rateGet)
	{
		return (rate, world) -> rate * rateGet.apply(WorldDataTC.get(world).spawnRates);
	}
}
