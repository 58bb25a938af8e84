/*
 * Defines the meteorite minibiome, which plays the EERIE track with the night and rain replacement
 * flags on and the town tolerance flag off. getAuxWeight selects it from the count of meteorite
 * ore.
 */
package org.evralor.terraria.common.content.biome;

import org.evralor.terraria.client.assets.MusicPathsTC;
import org.evralor.terraria.common.content.biome.api.BlockCounter;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.init.BlocksTC;

public class BiomeMeteorite
		extends TerrariaBiome
{
	@Override
	protected void initBiome()
	{
		isMinibiome = true;

		music.replaceNightMusic = true;
		music.replaceRainMusic = true;
		music.tolerateTownMusic = false;
		music.setAllMusic(MusicPathsTC.EERIE);

		blocks.add(BlocksTC.METEORITE_ORE);
	}

	@Override
	public float getAuxWeight(BlockCounter counter)
	{
		var c = counter.getBlockCount(blocks);
		// A count of 74 ore blocks gives 0, and 75 or more gives 1,000,000.
		return c >= 75 ? 1_000_000F : 0F;
	}
}
