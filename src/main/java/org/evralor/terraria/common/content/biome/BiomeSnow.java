/*
 * Sets up the snow biome. It is tagged COLD when constructed and given surface and underground
 * music. Snow and ice amplify it, four cold blocks mark it, and it spawns penguins, demon eyes and
 * ice slimes, with a block amplifier of 2.
 */
package org.evralor.terraria.common.content.biome;

import net.minecraft.block.Block;
import net.minecraft.util.EnumFacing;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.impl.SurfaceBiomeEntity;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.entities.FriendlyEntityTypesTC;
import org.evralor.terraria.init.entities.HostileEntityTypesTC;

public class BiomeSnow
        extends TerrariaBiome
{
    public BiomeSnow()
    {
        addToTag(TagsTC.Biomes.COLD);
    }

    @Override
    protected void initBiome()
    {
        music.replaceRainMusic = true;
        music.setSurfaceMusic(InfoTC.id("music/snow"));
        music.setUndergroundAndCavernsMusic(InfoTC.id("music/underground_snow"));

        // Only snow and ice amplify the SNOW type. Thin ice and slush count as marker blocks but
        // do not amplify.
        ampBiomeType = BiomeTypesTC.SNOW;
        biomeAmpBlocks.add(BlocksTC.SNOW);
        biomeAmpBlocks.add(BlocksTC.ICE);

        blocks.add(BlocksTC.SNOW);
        blocks.add(BlocksTC.ICE);
        blocks.add(BlocksTC.THIN_ICE);
        blocks.add(BlocksTC.SLUSH);

        entities.add(new SurfaceBiomeEntity(.3F, (w, pos) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.PENGUIN, false).setBiome(this));

        // The demon eye needs only func_72935_r to be false, with no check on the ground.
        entities.add(new SurfaceBiomeEntity(.2F, (w, pos) -> !w.func_72935_r(), HostileEntityTypesTC.DEMON_EYE, true).setBiome(this));
        // The ice slime reads the block at pos.func_177977_b(), which must be exactly
        // BlocksTC.SNOW. It uses TerrariaCraft.isDaytime instead of func_72935_r.
        entities.add(new SurfaceBiomeEntity(.6F, (w, pos) ->
        {
            Block d = w.func_180495_p(pos.func_177977_b()).func_177230_c();
            return TerrariaCraft.isDaytime(w) && d == BlocksTC.SNOW;
        }, HostileEntityTypesTC.ICE_SLIME, true).setBiome(this));
    }

    @Override
    public float getBiomeBlockAmplifier()
    {
        return 2F;
    }
}
