/*
 * Defines the crimson biome, which mirrors the corrupted one. It is tagged as cursed, replaces
 * rain and night music, counts crimson grass, ice, stone, sand and sandstone, and spawns Crimera
 * on the surface. Unlike corruption, it shares one track between the underground and caverns
 * layers. isValidAt accepts the crimson snow and desert types where they spread and defers
 * everything else to the superclass.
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

public class BiomeCrimson
		extends TerrariaBiome
{
	public BiomeCrimson()
	{
		addToTag(TagsTC.Biomes.CURSED);
	}
	
	@Override
	protected void initBiome()
	{
		this.music.replaceRainMusic = true;
		this.music.replaceNightMusic = true;
		this.music.setSurfaceMusic(InfoTC.id("music/crimson"));
		// One call covers both layers, where BiomeCorruption sets underground and caverns music
		// separately.
		this.music.setUndergroundAndCavernsMusic(InfoTC.id("music/underground_crimson"));
		
		this.ampBiomeType = BiomeTypesTC.CRIMSON;
		
		this.biomeAmpBlocks.add(BlocksTC.DIRT);
		
		this.blocks.add(BlocksTC.GRASS_CRIMSON);
		this.blocks.add(BlocksTC.ICE_CRIMSON);
		this.blocks.add(BlocksTC.STONE_CRIMSON);
		this.blocks.add(BlocksTC.SAND_CRIMSON);
		this.blocks.add(BlocksTC.SANDSTONE_CRIMSON);
		
		// The always-true condition means this entry adds no time or block requirement of its own.
		this.entities.add(new SurfaceBiomeEntity(0.25F, (w, pos
				) -> true, HostileEntityTypesTC.CRIMERA, true)
				.setBiome(this));
	}
	
	@Override
	public boolean isValidAt(World world, BlockPos pos, IBlockState state, BlockPos actualPos, WorldBiomeType biome, WorldSize size, EnumLayer layer)
	{
		// Crimson snow and desert types that spread at pos return true directly, skipping
		// super.isValidAt. Every other case goes through the superclass check.
		if(biome.spreadsOn(layer, size, pos) && (biome == BiomeTypesTC.SNOW_CRIMSON || biome == BiomeTypesTC.DESERT_CRIMSON))
			return true;
		return super.isValidAt(world, pos, state, actualPos, biome, size, layer);
	}
	
	@Override
	public float getBiomeBlockAmplifier()
	{
		return 3.0F;
	}
}
