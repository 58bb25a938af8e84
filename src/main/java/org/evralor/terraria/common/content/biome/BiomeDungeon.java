/*
 * Defines the dungeon minibiome. Its counted blocks are every registered block that is a
 * BlockBricksDungeon. It plays one dungeon track in every case and refuses town music.
 * getAuxWeight turns the brick count into an all-or-nothing weight.
 */
package org.evralor.terraria.common.content.biome;

import com.google.common.base.Predicates;

import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.biome.api.BlockCounter;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.blocks.simple.BlockBricksDungeon;

public class BiomeDungeon
		extends TerrariaBiome
{
	@Override
	protected void initBiome()
	{
		this.isMinibiome = true;
		this.music.replaceNightMusic = true;
		this.music.replaceRainMusic = true;
		this.music.tolerateTownMusic = false;
		this.music.setAllMusic(InfoTC.id("music/dungeon"));
		
		// Reads the block registry at the time initBiome runs, so only dungeon-brick blocks
		// already registered then are counted.
		ForgeRegistries.BLOCKS.getValuesCollection()
				.stream()
				.filter(Predicates.instanceOf(BlockBricksDungeon.class))
				.forEach(blocks::add);
	}
	
	@Override
	public float getAuxWeight(BlockCounter counter)
	{
		int c = counter.getBlockCount(blocks);
		// For example, 99 bricks give 0 and 100 give 1000000.
		return c >= 100 ? 1000000 : 0;
	}
}
