/*
 * Configures the underworld biome. A BiomeMusic subclass always returns the underworld track,
 * surface entries spawn hell butterflies and lavaflies, and isValidAt accepts a position by its
 * layer alone.
 */
package org.evralor.terraria.common.content.biome;

import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.common.content.biome.api.BiomeMusic;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.impl.SurfaceBiomeEntity;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityButterfly;
import org.evralor.terraria.common.content.items.consumables.critters.ItemButterflyCritter;
import org.evralor.terraria.common.data.world.world.SpawnRates;
import org.evralor.terraria.init.entities.FriendlyEntityTypesTC;

public class BiomeUnderworld
        extends TerrariaBiome
{
    final ResourceLocation hellMusic = InfoTC.id("music/underworld");

    @Override
    protected void initBiome()
    {
        this.music = new BiomeMusic()
        {
            @Override
            public ResourceLocation handleMusic(ResourceLocation base, EnumLayer layer, boolean daytime, boolean rain, EntityPlayer player)
            {
                // Every argument is ignored, so the track never varies with layer, daytime, rain
                // or player.
                return hellMusic;
            }
        };

        // The butterfly entry has a weight of 1, scaled by
        // SpawnRates.mult(SpawnRates::butterflies). A factory builds it as the HELL variant, and
        // it is tagged BUTTERFLY. It needs func_72935_r to be true and a solid upward face at
        // pos.func_177977_b().
        entities.add(new SurfaceBiomeEntity(1F, (w, pos) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), w ->
                new EntityButterfly(w, ItemButterflyCritter.EnumButterfly.HELL), false).setWeightTransformer(SpawnRates.mult(SpawnRates::butterflies)).applyEntityType(FriendlyEntityTypesTC.BUTTERFLY)
                .setBiome(this)
        );
        // Lavaflies need func_72935_r to be false and the same solid face, so the two critter
        // conditions never hold at once.
        entities.add(new SurfaceBiomeEntity(.5F, (w, pos) -> !w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.LAVAFLY, false).setBiome(this));

        // These flags are set after the music object is replaced, so they apply to the new
        // instance. Setting them earlier would change the discarded object.
        music.replaceNightMusic = true;
        music.replaceRainMusic = true;
    }

    @Override
    public boolean isValidAt(World world, BlockPos pos, IBlockState state, BlockPos actualPos, WorldBiomeType biome, WorldSize size, EnumLayer layer)
    {
        // The superclass isValidAt is never called, so every position on the UNDERWORLD layer
        // qualifies.
        return layer == EnumLayer.UNDERWORLD;
    }
}
