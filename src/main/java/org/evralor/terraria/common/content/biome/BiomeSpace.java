/*
 * Replaces the space biome's music with a BiomeMusic subclass whose handleMusic ignores the base
 * track, layer, rain and player and picks only between the day and night space tracks.
 */
package org.evralor.terraria.common.content.biome;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.biome.api.BiomeMusic;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;

public class BiomeSpace
        extends TerrariaBiome
{
    final ResourceLocation day = InfoTC.id("music/space_day");
    final ResourceLocation night = InfoTC.id("music/space");

    @Override
    protected void initBiome()
    {
        this.music = new BiomeMusic()
        {
            @Override
            public ResourceLocation handleMusic(ResourceLocation base, EnumLayer layer, boolean daytime, boolean rain, EntityPlayer player)
            {
                // A daytime value of true returns space_day, and false returns space.
                return daytime ? day : night;
            }
        };

        // The local music and this.music point to the same new object, so both flags are set on
        // the overriding instance.
        var music = this.music;
        this.music.replaceRainMusic = true;
        music.replaceNightMusic = true;
    }
}
