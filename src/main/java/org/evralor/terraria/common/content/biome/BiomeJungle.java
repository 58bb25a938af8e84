/*
 * Sets up the jungle biome in initBiome. It assigns separate surface, underground, caverns and
 * night music tracks, names mud as the block that amplifies the JUNGLE biome type, and lists the
 * marker blocks. It then registers weighted surface spawn entries, each with a condition on world
 * w and position pos.
 */
package org.evralor.terraria.common.content.biome;

import net.minecraft.util.EnumFacing;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.impl.SurfaceBiomeEntity;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityTurtle;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.entities.FriendlyEntityTypesTC;
import org.evralor.terraria.init.entities.HostileEntityTypesTC;

public class BiomeJungle
        extends TerrariaBiome
{
    @Override
    protected void initBiome()
    {
        music.replaceNightMusic = true;
        music.setSurfaceMusic(InfoTC.id("music/jungle"));
        // UNDERGROUND reuses the surface jungle track through an explicit override, while CAVERNS
        // gets its own underground track.
        music.musicOverrides.put(EnumLayer.UNDERGROUND, InfoTC.id("music/jungle"));
        music.musicOverrides.put(EnumLayer.CAVERNS, InfoTC.id("music/jungle_underground"));
        music.setNightMusic(InfoTC.id("music/jungle_night"));

        // Mud counts only toward JUNGLE amplification; it is not added to the marker blocks below.
        ampBiomeType = BiomeTypesTC.JUNGLE;
        biomeAmpBlocks.add(BlocksTC.MUD_BLOCK);

        // The blocks of the biome, which are used to establish its significance.
        blocks.add(BlocksTC.GRASS_JUNGLE);
        blocks.add(BlocksTC.JUNGLE_SPORES_PLANT);
        blocks.add(BlocksTC.CHLOROPHYTE_ORE);

        // Each entry takes a weight, a condition on world w and position pos, the entity type and
        // a flag, which is true for the slime and false for the critters. These five entries need
        // func_72935_r to be true and a solid upward face at pos.func_177977_b().
        entities.add(new SurfaceBiomeEntity(.45F, (w, pos) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), HostileEntityTypesTC.JUNGLE_SLIME, true).setBiome(this));
        entities.add(new SurfaceBiomeEntity(.4F, (w, pos) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.FROG, false).setBiome(this));
        entities.add(new SurfaceBiomeEntity(.4F, (w, pos) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.GRUBBY, false).setBiome(this));
        entities.add(new SurfaceBiomeEntity(.4F, (w, pos) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.SLUGGY, false).setBiome(this));
        entities.add(new SurfaceBiomeEntity(.4F, (w, pos) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), FriendlyEntityTypesTC.BUGGY, false).setBiome(this));
        // The turtle is built through a factory so it can be given the JUNGLE variant, and
        // applyEntityType then attaches the TURTLE type. Its condition has no solid-face check.
        entities.add(new SurfaceBiomeEntity(.33F, (w, pos) -> w.func_72935_r(), w ->
        {
            var turtle = new EntityTurtle(w);
            turtle.setType(EntityTurtle.EnumTurtle.JUNGLE);
            return turtle;
        }, false).setBiome(this).applyEntityType(FriendlyEntityTypesTC.TURTLE));

        // The demon eye and zombie need func_72935_r to be false. Only the zombie also needs a
        // solid upward face.
        entities.add(new SurfaceBiomeEntity(.2F, (w, pos) -> !w.func_72935_r(), HostileEntityTypesTC.DEMON_EYE, true).setBiome(this));
        entities.add(new SurfaceBiomeEntity(.3F, (w, pos) -> !w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), HostileEntityTypesTC.ZOMBIE, true).setBiome(this));
    }
}
