/*
 * Defines the corrupted biome. It is tagged as cursed when constructed. It replaces rain and night
 * music with its own surface, underground and caverns tracks, and counts corrupted grass, ice,
 * stone, sand and sandstone. It adds one Eater of Souls surface spawn. isValidAt accepts the
 * corrupted snow and desert types wherever they spread, and otherwise leaves the decision to the
 * superclass.
 */
package org.evralor.terraria.common.content.biome;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.content.biome.impl.SurfaceBiomeEntity;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.TagsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.entities.HostileEntityTypesTC;

public class BiomeCorruption
		extends TerrariaBiome
{
	public BiomeCorruption()
	{
		addToTag(TagsTC.Biomes.CURSED);
	}
	
	@Override
	protected void initBiome()
	{
		this.music.replaceRainMusic = true;
		this.music.replaceNightMusic = true;
		this.music.setSurfaceMusic(InfoTC.id("music/corruption"));
		this.music.setUndergroundMusic(InfoTC.id("music/corruption"));
		this.music.setCavernsMusic(InfoTC.id("music/underground_corruption"));
		
		this.ampBiomeType = BiomeTypesTC.CORRUPTION;
		
		// Only dirt goes into the amplifier set, while the corrupted variants go into the counted
		// blocks.
		this.biomeAmpBlocks.add(BlocksTC.DIRT);
		
		this.blocks.add(BlocksTC.GRASS_CORRUPTED);
		this.blocks.add(BlocksTC.ICE_CORRUPTED);
		this.blocks.add(BlocksTC.STONE_CORRUPTED);
		this.blocks.add(BlocksTC.SAND_CORRUPTED);
		this.blocks.add(BlocksTC.SANDSTONE_CORRUPTED);
		
		// The condition lambda returns true for every world and position, so this entry sets no
		// time or block requirement of its own.
		this.entities.add(new SurfaceBiomeEntity(0.25F, (w, pos
				) -> true, HostileEntityTypesTC.EATER_OF_SOULS, true)
				.setBiome(this));
	}
	
	@Override
	public boolean isValidAt(World world, BlockPos pos, IBlockState state, BlockPos actualPos, WorldBiomeType biome, WorldSize size, EnumLayer layer)
	{
		// Corrupted snow and desert types pass as soon as they spread at pos, without the
		// superclass checks. Any other type, or one that does not spread there, falls through to
		// super.isValidAt.
		if(biome.spreadsOn(layer, size, pos) && (biome == BiomeTypesTC.SNOW_CORRUPTED || biome == BiomeTypesTC.DESERT_CORRUPTED))
			return true;
		return super.isValidAt(world, pos, state, actualPos, biome, size, layer);
	}
	
	@Override
	public float getBiomeBlockAmplifier()
	{
		// This is a fixed value: Desert uses 2.0 and GraniteCave uses 4.
		return 3.0F;
	}
}
