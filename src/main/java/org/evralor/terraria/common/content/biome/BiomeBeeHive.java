/*
 * Defines a jungle minibiome built from hive blocks and honey, and completes an achievement when a
 * player enters it. The same two blocks fill both sets. isValidAt checks a block against the
 * amplifier set, and getAuxWeight counts the other set. The biome is only valid at or below the
 * underground layer, inside a jungle that spreads at the spot.
 */
package org.evralor.terraria.common.content.biome;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.common.content.biome.api.BlockCounter;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;
import org.evralor.terraria.common.data.player.PlayerDataTC;
import org.evralor.terraria.init.AchievementsTC;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;

public class BiomeBeeHive
		extends TerrariaBiome
{
	@Override
	public void onEnter(PlayerDataTC player)
	{
		super.onEnter(player);
		// This runs after the superclass entry handling, so the achievement call happens on every
		// entry.
		AchievementsTC.WHERES_MY_HONEY.complete(player);
	}
	
	@Override
	protected void initBiome()
	{
		this.isMinibiome = true;
		this.music = null;
		
		this.ampBiomeType = BiomeTypesTC.JUNGLE;
		
		this.biomeAmpBlocks.add(BlocksTC.HIVE_BLOCK);
		this.biomeAmpBlocks.add(FluidsTC.HONEY.getBlock());
		this.blocks.add(BlocksTC.HIVE_BLOCK);
		this.blocks.add(FluidsTC.HONEY.getBlock());
	}
	
	@Override
	public boolean isValidAt(World world, BlockPos pos, IBlockState state, BlockPos actualPos, WorldBiomeType biome, WorldSize ws, EnumLayer layer)
	{
		// All four tests must pass and are checked in order, stopping at the first failure: the
		// layer is underground or lower, the block at pos is a hive or honey block, the biome type
		// is JUNGLE, and JUNGLE spreads at pos for this world size.
		return EnumLayer.UNDERGROUND.thisOrLower(layer)
				&& biomeAmpBlocks.contains(state.func_177230_c())
				&& biome == BiomeTypesTC.JUNGLE
				&& BiomeTypesTC.JUNGLE.spreadsOn(layer, ws, pos);
	}
	
	@Override
	public float getAuxWeight(BlockCounter counter)
	{
		int c = counter.getBlockCount(blocks);
		// This is a threshold rather than a scale: 99 counted blocks give 0, while 100 or more
		// give 1000000.
		return c >= 100 ? 1000000 : 0;
	}
}
