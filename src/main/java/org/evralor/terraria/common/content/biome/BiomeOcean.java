/*
 * Gives the ocean fixed surface and night tracks, and picks a new shared underground and caverns
 * track each time updateAltMusic runs.
 */
package org.evralor.terraria.common.content.biome;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;

public class BiomeOcean
        extends TerrariaBiome
{
    @Override
    protected void initBiome()
    {
        music.setSurfaceMusic(InfoTC.id("music/ocean"));
        music.setNightMusic(InfoTC.id("music/ocean_night"));
    }

    @Override
    public void updateAltMusic()
    {
        // Math.random() * 2 floors to 0 or 1, which maps to underground1 or underground2, each
        // chosen about half the time.
        music.setUndergroundAndCavernsMusic(InfoTC.id("music/underground" + (Math.floor(Math.random() * 2.0) == 0 ? 1 : 2)));
    }
}
