/*
 * Defines a minibiome counted from granite blocks. It is valid only at or below the underground
 * layer and plays the forest's music.
 */
package org.evralor.terraria.common.content.biome;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.common.content.biome.api.BiomeMusic;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.biomes.BiomesTC;

public class BiomeGraniteCave
		extends TerrariaBiome
{
	@Override
	protected void initBiome()
	{
		this.isMinibiome = true;
		this.blocks.add(BlocksTC.GRANITE);
	}
	
	@Override
	public float getBiomeBlockAmplifier()
	{
		return 4;
	}
	
	@Override
	public boolean isValidAt(World world, BlockPos pos, IBlockState state, BlockPos actualPos, WorldBiomeType biome, WorldSize size, EnumLayer layer)
	{
		// The layer test runs first, so the superclass check is skipped above the underground
		// layer.
		return EnumLayer.UNDERGROUND.thisOrLower(layer) && super.isValidAt(world, pos, state, actualPos, biome, size, layer);
	}
	
	@Override
	public BiomeMusic getMusic()
	{
		// Returns the forest biome's music object itself, so this biome follows whatever
		// BiomeForest.updateAltMusic last set.
		return BiomesTC.FOREST.getMusic();
	}
}
