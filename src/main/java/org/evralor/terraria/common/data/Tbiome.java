package org.evralor.terraria.common.data;

import net.minecraft.world.biome.Biome;

/**
 * The single vanilla biome a TerrariaCraft world reports for every column; the mod's own biomes
 * are tracked separately (TerrariaBiome).
 */
public class Tbiome
		extends Biome
{
	/**
	 * Takes no arguments, so every instance gets the same name.
	 */
	public Tbiome()
	{
		super("Terraria");
	}
}
