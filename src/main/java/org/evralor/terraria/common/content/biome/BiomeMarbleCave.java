/*
 * Sets up the marble cave minibiome, marked by marble blocks with a block amplifier of 4. It is
 * valid only at the underground layer or lower, and it returns the forest biome's music.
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

public class BiomeMarbleCave
		extends TerrariaBiome
{
	@Override
	protected void initBiome()
	{
		isMinibiome = true;
		blocks.add(BlocksTC.MARBLE);
	}

	@Override
	public float getBiomeBlockAmplifier()
	{
		return 4F;
	}

	@Override
	public boolean isValidAt(World world, BlockPos pos, IBlockState state, BlockPos actualPos, WorldBiomeType biome, WorldSize size, EnumLayer layer)
	{
		// thisOrLower is checked first, so super.isValidAt runs only for layers at or below
		// UNDERGROUND.
		return EnumLayer.UNDERGROUND.thisOrLower(layer) && super.isValidAt(world, pos, state, actualPos, biome, size, layer);
	}

	@Override
	public BiomeMusic getMusic()
	{
		// Returns the forest biome's music object rather than the inherited music field.
		return BiomesTC.FOREST.getMusic();
	}
}
