package org.evralor.terraria.world;

import java.awt.Point;

import net.minecraft.util.math.BlockPos;

import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.world.surface.TerrariaCubeGenerator;

/**
 * Lays out the surface biomes of a generated world. Each column gets a climate: the jungle area
 * is hot and wet, the side opposite the jungle line (where pyramids go) hot and dry, the jungle
 * line's own side cold, the spawn area mild, and the curse areas cursed. The biome with the
 * closest climate is taken, and turned into its cursed form inside a curse area.
 */
public class WorldGenListener
{
	/**
	 * Within this distance of the world centre every column is mild (forest); the climate reaches
	 * full strength SPAWN_FADE blocks further out.
	 */
	private static final double SPAWN_RADIUS = 200D, SPAWN_FADE = 400D;
	/**
	 * Each coordinate is pushed by up to WARP times the noise value, and the warp noise is sampled
	 * once per 128 blocks so the borders wobble slowly.
	 */
	private static final double WARP = 32D, WARP_SCALE = 1 / 128D, CLIMATE_SCALE = 1 / 256D;

	public static WorldBiomeType getBiome(TerrariaCubeGenerator generator, BlockPos pos)
	{
		// One set of noises per generator; every column reads the same fields, so results depend
		// only on the seed and the position.
		TerrariaCubeGenerator.BiomeNoises bn = generator.biomeNoises.get();
		double x0 = pos.func_177958_n(), z0 = pos.func_177952_p();
		// Warped coordinates give the biome borders their ragged shape.
		double x = x0 + bn.coordinateNoiseX.get(x0 * WARP_SCALE, z0 * WARP_SCALE) * WARP;
		double z = z0 + bn.coordinateNoiseZ.get(x0 * WARP_SCALE, z0 * WARP_SCALE) * WARP;

		double dist = Math.sqrt(x * x + z * z);
		// Climate fades in with distance from the centre: 0 up to 200 blocks, 0.5 at 400, full
		// strength from 600 outward.
		double strength = Math.max(0D, Math.min(1D, (dist - SPAWN_RADIUS) / SPAWN_FADE));

		// Hot toward the desert side (lineYaw + 180), cold toward the other.
		double angle = Math.atan2(z, x);
		double desertYaw = Math.toRadians(bn.lineYaw + 180D);
		// The 1.5 factor makes the direction alone saturate the clamp once |cos| passes 2/3, so
		// the noise only moves the border between hot, mild and cold.
		double temperature = Math.cos(angle - desertYaw) * 1.5D + bn.temperatureNoise.get(x * CLIMATE_SCALE, z * CLIMATE_SCALE) * 0.4D;
		// Clamped before the spawn fade, so the fade always ends at 0 (mild) near the centre.
		temperature = clamp(temperature, -1D, 1D) * strength;
		// Humidity is never faded, so only temperature makes the spawn area mild.
		double humidity = 0.3D + bn.humidityNoise.get(x * CLIMATE_SCALE, z * CLIMATE_SCALE) * 0.2D;

		// Scales both the jungle and curse radii by about 1 ± 0.15, sampled at twice the climate
		// frequency, so those edges are ragged too.
		double edge = 1D + bn.curseNoise.get(x * CLIMATE_SCALE * 2D, z * CLIMATE_SCALE * 2D) * 0.15D;

		// The jungle sets its climate after the spawn fade, so it stays hot and wet even close to
		// the centre.
		if(bn.junglePosition.distance(x, z) < bn.jungleRadius * edge)
		{
			humidity = 1D;
			temperature = 1D;
		}

		// Curse is all or nothing: 0 or 1, set by the first circle containing the column.
		double curse = 0D;
		WorldBiomeTypeCurse worldCurse = generator.getCurse();
		// With no world curse, columns inside the curse circles get an ordinary biome.
		if(worldCurse != null)
			for(int i = 0; i < bn.cursePositions.length; ++i)
			{
				Point cp = bn.cursePositions[i];
				// Null entries are skipped; curseRadii is read with the same index, so it needs at
				// least as many entries as cursePositions.
				if(cp != null && cp.distance(x, z) < bn.curseRadii[i] * edge)
				{
					curse = 1D;
					break;
				}
			}

		return WorldBiomeType.findClosest(worldCurse, new WorldBiomeType.Climate((float) humidity, (float) temperature, (float) curse));
	}

	private static double clamp(double v, double min, double max)
	{
		return Math.max(min, Math.min(max, v));
	}
}
