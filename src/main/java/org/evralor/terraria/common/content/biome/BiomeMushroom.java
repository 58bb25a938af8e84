/*
 * Sets up the glowing mushroom biome. One mushroom track is used everywhere, with the rain and
 * night replacement flags on. Glowing plants, glowing grass, two mushroom tree blocks and mushroom
 * vines mark the biome, and the block amplifier is 70.
 */
package org.evralor.terraria.common.content.biome;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.blocks.TreesTC;

public class BiomeMushroom
        extends TerrariaBiome
{
    @Override
    protected void initBiome()
    {
        music.replaceRainMusic = true;
        music.replaceNightMusic = true;
        music.setAllMusic(InfoTC.id("music/mushroom"));

        blocks.add(BlocksTC.MUSHROOM_GLOWING_PLANT);
        blocks.add(BlocksTC.GRASS_GLOWING);
        // The tree blocks come from the tree definitions through getTree() rather than from
        // BlocksTC.
        blocks.add(TreesTC.MUSHROOM_TREE_1.getTree());
        blocks.add(TreesTC.MUSHROOM_TREE_2.getTree());
        blocks.add(BlocksTC.VINE_MUSHROOM);
    }

    @Override
    public float getBiomeBlockAmplifier()
    {
        return 70F;
    }
}
