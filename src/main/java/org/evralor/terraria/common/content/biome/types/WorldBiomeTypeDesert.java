/*
 * Defines the desert type and its corrupted and crimson variants, and cursify sends the corruption
 * or crimson curse to the matching variant. Each applyBiome first rewrites dirt and stone by
 * height plus a noise offset, sampled at x/16 and z/16 and scaled by 8. It does this at any depth.
 * Caverns-or-lower positions then skip the curse mappings, and only the remaining positions reach
 * the three-argument applyBiome of the superclass.
 */
package org.evralor.terraria.common.content.biome.types;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.biomes.BiomesTC;

import static org.evralor.terraria.init.BlocksTC.*;

public class WorldBiomeTypeDesert
		extends WorldBiomeType
{
	public WorldBiomeTypeDesert()
	{
		super(InfoTC.id("desert"), new Climate(0.1F, 1, 0));
		surroundBiome = BiomesTC.DESERT;
	}
	
	@Override
	public WorldBiomeType cursify(WorldBiomeType curse)
	{
		// Any other type passed in comes back unchanged rather than as a desert variant.
		if(curse == BiomeTypesTC.CORRUPTION) return BiomeTypesTC.DESERT_CORRUPTED;
		if(curse == BiomeTypesTC.CRIMSON) return BiomeTypesTC.DESERT_CRIMSON;
		return curse;
	}
	
	@Override
	protected void initBlocks()
	{
		mapBiomeBlock(GRASS_FOREST.func_176223_P(), SAND.func_176223_P());
		mapBiomeBlock(STONE.func_176223_P(), SANDSTONE.func_176223_P());
		
		mapBiomeBlock(CLAY.func_176223_P(), HARDENED_SAND.func_176223_P());
		mapBiomeBlock(DIRT.func_176223_P(), HARDENED_SAND.func_176223_P());
		
		mapBiomeBlock(SILT.func_176223_P(), DESERT_FOSSIL.func_176223_P());
	}
	
	@Override
	public IBlockState applyBiome(World world, BlockPos pos, IBlockState state, EnumLayer layer)
	{
		// Dirt is decided before any layer check: with noise 0, y 10 gives 10 > 8 and becomes
		// sand, while y 5 with noise 0.25 gives 5 + 2 = 7 and becomes hardened sand.
		if(state.func_177230_c() == DIRT)
			return (pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8 > 8)
					? SAND.func_176223_P()
					: HARDENED_SAND.func_176223_P();
		
		if(state.func_177230_c() == STONE)
		{
			double y = pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8;
			// Stone at or below the threshold falls through; y -50 with noise 0.5 gives -46 > -48
			// and becomes sandstone.
			if(y > -48) return SANDSTONE.func_176223_P();
		}
		
		// Caverns-or-lower positions, as judged by thisOrLower, keep their state, so
		// super.applyBiome is reached only for other layers.
		if(EnumLayer.CAVERNS.thisOrLower(layer))
			return state;
		
		return super.applyBiome(world, pos, state);
	}
	
	public static class WorldBiomeTypeDesertCorrupted
			extends WorldBiomeTypeCurse
	{
		public WorldBiomeTypeDesertCorrupted()
		{
			super(InfoTC.id("desert_corrupted"), BiomeTypesTC.CORRUPTION, new Climate(0.1F, 1.25F, 2F));
			surroundBiome = BiomesTC.CORRUPTION;
		}
		
		@Override
		protected void initBlocks()
		{
			mapBiomeBlock(GRASS_FOREST.func_176223_P(), SAND_CORRUPTED.func_176223_P());
			mapBiomeBlock(HARDENED_SAND.func_176223_P(), HARDENED_EBONSAND.func_176223_P());
			
			mapBiomeBlock(STONE.func_176223_P(), STONE_CORRUPTED.func_176223_P());
			mapBiomeBlock(SAND.func_176223_P(), SAND_CORRUPTED.func_176223_P());
			
			mapBiomeBlock(CLAY.func_176223_P(), SAND_CORRUPTED.func_176223_P());
			mapBiomeBlock(DIRT.func_176223_P(), SANDSTONE_CORRUPTED.func_176223_P());
			mapBiomeBlock(SILT.func_176223_P(), SANDSTONE_CORRUPTED.func_176223_P());
			
			mapCurseBlock(CACTUS_TREE.func_176223_P(), CACTUS_CORRUPTED_TREE.func_176223_P());
			mapCurseBlock(SAND.func_176223_P(), SAND_CORRUPTED.func_176223_P());
			mapCurseBlock(SANDSTONE.func_176223_P(), SANDSTONE_CORRUPTED.func_176223_P());
			mapCurseBlock(HARDENED_SAND.func_176223_P(), HARDENED_EBONSAND.func_176223_P());
		}
		
		@Override
		public IBlockState applyBiome(World world, BlockPos pos, IBlockState state, EnumLayer layer)
		{
			// The threshold here is 4 instead of the plain desert's 8, so dirt whose y plus noise
			// times 8 is 6 becomes corrupted sand here but hardened sand in the plain desert.
			if(state.func_177230_c() == DIRT)
				return (pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8 > 4)
						? SAND_CORRUPTED.func_176223_P()
						: SANDSTONE_CORRUPTED.func_176223_P();
			
			if(state.func_177230_c() == STONE)
			{
				double y = pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8;
				if(y > -48) return SANDSTONE_CORRUPTED.func_176223_P();
			}
			
			// Deep positions take the plain desert type's result instead of this type's curse
			// mappings; dirt, and stone above -48, have already returned.
			if(EnumLayer.CAVERNS.thisOrLower(layer))
				return BiomeTypesTC.DESERT.applyBiome(world, pos, state, layer);
			
			return super.applyBiome(world, pos, state);
		}
	}
	
	public static class WorldBiomeTypeDesertCrimson
			extends WorldBiomeTypeCurse
	{
		public WorldBiomeTypeDesertCrimson()
		{
			super(InfoTC.id("desert_crimson"), BiomeTypesTC.CRIMSON, new Climate(0.1F, 1.25F, 2F));
			surroundBiome = BiomesTC.CRIMSON;
		}
		
		@Override
		protected void initBlocks()
		{
			mapBiomeBlock(GRASS_FOREST.func_176223_P(), SAND_CRIMSON.func_176223_P());
			mapBiomeBlock(HARDENED_SAND.func_176223_P(), HARDENED_CRIMSAND.func_176223_P());
			
			mapBiomeBlock(STONE.func_176223_P(), STONE_CRIMSON.func_176223_P());
			mapBiomeBlock(SAND.func_176223_P(), SAND_CRIMSON.func_176223_P());
			
			mapBiomeBlock(CLAY.func_176223_P(), SAND_CRIMSON.func_176223_P());
			mapBiomeBlock(DIRT.func_176223_P(), SANDSTONE_CRIMSON.func_176223_P());
			mapBiomeBlock(SILT.func_176223_P(), SANDSTONE_CRIMSON.func_176223_P());
			
			mapCurseBlock(CACTUS_TREE.func_176223_P(), CACTUS_CRIMSON_TREE.func_176223_P());
			mapCurseBlock(SAND.func_176223_P(), SAND_CRIMSON.func_176223_P());
			mapCurseBlock(SANDSTONE.func_176223_P(), SANDSTONE_CRIMSON.func_176223_P());
			mapCurseBlock(HARDENED_SAND.func_176223_P(), HARDENED_CRIMSAND.func_176223_P());
		}
		
		@Override
		public IBlockState applyBiome(World world, BlockPos pos, IBlockState state, EnumLayer layer)
		{
			// Same rule as the corrupted variant but with crimson blocks: threshold 4 for dirt and
			// -48 for stone.
			if(state.func_177230_c() == DIRT)
				return (pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8 > 4)
						? SAND_CRIMSON.func_176223_P()
						: SANDSTONE_CRIMSON.func_176223_P();
			
			if(state.func_177230_c() == STONE)
			{
				double y = pos.func_177956_o() + noise.getValue(pos.func_177958_n() / 16D, pos.func_177952_p() / 16D) * 8;
				if(y > -48) return SANDSTONE_CRIMSON.func_176223_P();
			}
			
			// As in the corrupted variant, deep layers take the plain desert's result.
			if(EnumLayer.CAVERNS.thisOrLower(layer))
				return BiomeTypesTC.DESERT.applyBiome(world, pos, state, layer);
			
			return super.applyBiome(world, pos, state);
		}
	}
}
