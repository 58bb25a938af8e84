/*
 * Defines the desert biome, which is tagged as hot. It replaces rain and night music with desert
 * tracks and counts cactus, sand and sandstone. It registers three surface spawns: two scorpion
 * variants built by their own factories, and a demon eye. The spawns are split by the
 * func_72935_r() test, so which entries can pass depends on that world state.
 */
package org.evralor.terraria.common.content.biome;

import net.minecraft.util.EnumFacing;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.impl.SurfaceBiomeEntity;
import org.evralor.terraria.common.content.entity.creatures.critters.EntityScorpion;
import org.evralor.terraria.common.content.items.consumables.critters.ItemScorpionCritter;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.EntityTypesTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.entities.HostileEntityTypesTC;

public class BiomeDesert
		extends TerrariaBiome
{
	public BiomeDesert()
	{
		this.addToTag(TagsTC.Biomes.HOT);
	}
	
	@Override
	protected void initBiome()
	{
		this.music.replaceRainMusic = true;
		this.music.replaceNightMusic = true;
		this.music.setSurfaceMusic(InfoTC.id("music/desert"));
		this.music.setUndergroundAndCavernsMusic(InfoTC.id("music/desert_underground"));
		
		this.ampBiomeType = BiomeTypesTC.DESERT;
		
		// Only the waterleaf crop goes into the amplifier set, while cactus, sand and sandstone go
		// into the counted blocks, so the two sets differ here.
		this.biomeAmpBlocks.add(BlocksTC.WATERLEAF_CROP);
		
		this.blocks.add(BlocksTC.CACTUS_TREE);
		
		this.blocks.add(BlocksTC.SAND);
		this.blocks.add(BlocksTC.SANDSTONE);
		
		// The normal scorpion needs func_72935_r() to be true and a solid top face on the block at
		// pos.func_177977_b(). The factory builds the entity with its variant, and applyEntityType
		// tags it as SCORPION.
		this.entities.add(new SurfaceBiomeEntity(0.35F, (w, pos
				) -> w.func_72935_r() && w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), w -> new EntityScorpion(w, ItemScorpionCritter.EnumScorpion.NORMAL), false)
				.setBiome(this).applyEntityType(EntityTypesTC.SCORPION));
		
		// The black variant drops the func_72935_r() test and keeps only the solid-ground test, at
		// a lower weight of 0.25 against 0.35.
		this.entities.add(new SurfaceBiomeEntity(0.25F, (w, pos
				) -> w.isSideSolid(pos.func_177977_b(), EnumFacing.UP), w -> new EntityScorpion(w, ItemScorpionCritter.EnumScorpion.BLACK), false)
				.setBiome(this).applyEntityType(EntityTypesTC.SCORPION));
		
		// The demon eye uses the negation of the normal scorpion's func_72935_r() test, so those
		// two entries never pass together for the same world state.
		this.entities.add(new SurfaceBiomeEntity(0.2F, (w, pos
				) -> !w.func_72935_r(), HostileEntityTypesTC.DEMON_EYE, true)
				.setBiome(this));
	}
	
	@Override
	public float getBiomeBlockAmplifier()
	{
		return 2.0F;
	}
}
