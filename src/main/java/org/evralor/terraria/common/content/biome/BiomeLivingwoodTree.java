/*
 * Defines the living wood tree minibiome, which sets music to null and spawns gnomes on the
 * surface and underground layers. getAuxWeight selects it by counting its living wood and leaf
 * blocks against a fixed threshold.
 */
package org.evralor.terraria.common.content.biome;

import net.minecraft.util.EnumFacing;
import net.minecraft.world.EnumSkyBlock;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.biome.api.BlockCounter;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.impl.LayeredBiomeEntity;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.entities.HostileEntityTypesTC;

public class BiomeLivingwoodTree
        extends TerrariaBiome
{
    @Override
    protected void initBiome()
    {
        isMinibiome = true;
        music = null;
        // A gnome needs a solid upward face at pos.func_177977_b() and a SKY light value of at
        // most 1 at pos. The same rule is registered once for each layer.
        entities.add(new LayeredBiomeEntity(EnumLayer.SURFACE, .15F, (w, pos) -> w.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && w.func_175642_b(EnumSkyBlock.SKY, pos) <= 1, HostileEntityTypesTC.GNOME, true).setBiome(this));
        entities.add(new LayeredBiomeEntity(EnumLayer.UNDERGROUND, .15F, (w, pos) -> w.isSideSolid(pos.func_177977_b(), EnumFacing.UP) && w.func_175642_b(EnumSkyBlock.SKY, pos) <= 1, HostileEntityTypesTC.GNOME, true).setBiome(this));

        blocks.add(BlocksTC.LIVING_WOOD);
        blocks.add(BlocksTC.LIVING_LEAF);
    }

    @Override
    public float getAuxWeight(BlockCounter counter)
    {
        var c = counter.getBlockCount(blocks);
        // The weight is all or nothing. A count of 68 gives 0, and 69 or more gives the flat
        // weight 1,000,000.
        return c >= 69 ? 1_000_000F : 0F;
    }
}
