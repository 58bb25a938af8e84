/*
 * A plain forest type with the forest surround biome and an empty initBlocks, so it registers no
 * block mappings of its own.
 */
package org.evralor.terraria.common.content.biome.types;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.init.biomes.BiomesTC;

public class WorldBiomeTypeForest
		extends WorldBiomeType
{
	public WorldBiomeTypeForest()
	{
		super(InfoTC.id("dummy"), new Climate(0.5F, 0, 0));
		surroundBiome = BiomesTC.FOREST;
	}
	
	@Override
	protected void initBlocks()
	{
	
	}
}
