/*
 * Defines the jungle temple minibiome with its own track, the night and rain replacement flags on
 * and the town tolerance flag off. Its marker set is every registered block that is a
 * BlockLihzahrdBrick.
 */
package org.evralor.terraria.common.content.biome;

import com.google.common.base.Predicates;

import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.biome.api.BlockCounter;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.blocks.simple.BlockLihzahrdBrick;

public class BiomeTemple
		extends TerrariaBiome
{
	@Override
	protected void initBiome()
	{
		isMinibiome = true;

		music.replaceNightMusic = true;
		music.replaceRainMusic = true;
		music.tolerateTownMusic = false;
		music.setAllMusic(InfoTC.id("music/temple"));

		// The Forge block registry is scanned when initBiome runs, so any BlockLihzahrdBrick
		// subclass registered by then is counted.
		ForgeRegistries.BLOCKS.getValuesCollection().stream()
				.filter(Predicates.instanceOf(BlockLihzahrdBrick.class))
				.forEach(blocks::add);
	}

	@Override
	public float getAuxWeight(BlockCounter counter)
	{
		var c = counter.getBlockCount(blocks);
		// A count of 99 bricks gives 0, and 100 or more gives 1,000,000.
		return c >= 100 ? 1_000_000F : 0F;
	}
}
