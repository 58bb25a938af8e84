/*
 * Defines the snow biome type and its crimson and corrupted variants. They map forest blocks to
 * snow, ice and slush, and each decides how deep it reaches. cursify sends a corruption or crimson
 * curse to the matching snow variant. Each applyBiome turns dirt into snow or slush by height
 * before any other step. It also turns water at or below Y 0, with loaded air above, into thin
 * ice.
 */
package org.evralor.terraria.common.content.biome.types;

import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.EnumLayer;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.api.world.WorldSize;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.biomes.BiomeTypesTC;
import org.evralor.terraria.init.biomes.BiomesTC;
import org.evralor.terraria.world.api.WorldgenHelper;

public class WorldBiomeTypeSnow
		extends WorldBiomeType
{
	public WorldBiomeTypeSnow()
	{
		super(InfoTC.id("snow"), new Climate(0.1F, -1F, 0F));
		surroundBiome = BiomesTC.SNOW;
	}
	
	@Override
	public WorldBiomeType cursify(WorldBiomeType curse)
	{
		// Any other curse is returned unchanged, so snow has no snow-specific form of it.
		if(curse == BiomeTypesTC.CORRUPTION)
			return BiomeTypesTC.SNOW_CORRUPTED;
		
		if(curse == BiomeTypesTC.CRIMSON)
			return BiomeTypesTC.SNOW_CRIMSON;
		
		return curse;
	}
	
	@Override
	protected void initBlocks()
	{
		mapBiomeBlock(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.SNOW.func_176223_P());
		
		mapBiomeBlock(BlocksTC.STONE.func_176223_P(), BlocksTC.ICE.func_176223_P());
		
		mapBiomeBlock(BlocksTC.SAND.func_176223_P(), BlocksTC.SNOW.func_176223_P());
		mapBiomeBlock(BlocksTC.CLAY.func_176223_P(), BlocksTC.SNOW.func_176223_P());
		mapBiomeBlock(BlocksTC.DIRT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
		mapBiomeBlock(BlocksTC.SILT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
	}
	
	@Override
	public boolean spreadsOn(EnumLayer layer, WorldSize worldSize, BlockPos pos)
	{
		// Noise is sampled at x/7 and z/7, so the floor changes over shorter distances than the
		// jungle's 1/16 sampling. Noise of -0.2 gives add -5, which puts the floor 50 blocks above
		// the highest magma Y.
		int add = (int) (noise.getValue(pos.func_177958_n() / 7F, pos.func_177952_p() / 7F) * 25);
		return pos.func_177956_o() >= worldSize.getMaxMagmaY() + 45 - add;
	}
	
	@Override
	public IBlockState applyBiome(World world, BlockPos pos, IBlockState state)
	{
		// Dirt is handled before the spread check, so it turns into snow or slush even where
		// spreadsOn would reject the position. Y -5 gives snow and Y -6 gives slush.
		if(state.func_177230_c() == BlocksTC.DIRT)
			return pos.func_177956_o() > -6 ? BlocksTC.SNOW.func_176223_P() : BlocksTC.SLUSH.func_176223_P();
		
		// Below the noise floor the block is returned as given, and the inherited mapping is
		// skipped.
		if(!spreadsOn(WorldgenHelper.getWorldLayer(world, pos), WorldgenHelper.getCubeGenerator(world).getWorldSize(), pos))
			return state;
		
		IBlockState out = super.applyBiome(world, pos, state);
		
		// The loaded check comes first, so the air check runs only at loaded positions. Water at Y
		// 1 or higher is never frozen.
		if(out.func_177230_c() == Blocks.field_150355_j && world.func_175667_e(pos.func_177984_a()) && world.func_175623_d(pos.func_177984_a()) && pos.func_177956_o() <= 0)
			return BlocksTC.THIN_ICE.func_176223_P();
		
		return out;
	}
	
	public static class WorldBiomeTypeSnowCrimson
			extends WorldBiomeTypeCurse
	{
		public WorldBiomeTypeSnowCrimson()
		{
			// Uses the same first two climate values as plain snow; only the third value differs.
			super(InfoTC.id("snow_crimson"), BiomeTypesTC.CRIMSON, new WorldBiomeType.Climate(0.1F, -1F, 2F));
			surroundBiome = BiomesTC.CRIMSON;
		}
		
		@Override
		protected void initBlocks()
		{
			mapBiomeBlock(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.SNOW.func_176223_P());
			
			mapBiomeBlock(BlocksTC.STONE.func_176223_P(), BlocksTC.ICE_CRIMSON.func_176223_P());
			
			mapBiomeBlock(BlocksTC.SAND.func_176223_P(), BlocksTC.SNOW.func_176223_P());
			mapBiomeBlock(BlocksTC.CLAY.func_176223_P(), BlocksTC.SNOW.func_176223_P());
			mapBiomeBlock(BlocksTC.DIRT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
			mapBiomeBlock(BlocksTC.SILT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
			
			// Ice that is already present is converted to crimson ice as well, along with the
			// stone mapping above.
			mapCurseBlock(BlocksTC.ICE.func_176223_P(), BlocksTC.ICE_CRIMSON.func_176223_P());
		}
		
		@Override
		public IBlockState applyBiome(World world, BlockPos pos, IBlockState state, EnumLayer layer)
		{
			if(state.func_177230_c() == BlocksTC.DIRT)
				return pos.func_177956_o() > -6 ? BlocksTC.SNOW.func_176223_P() : BlocksTC.SLUSH.func_176223_P();
			
			// In every layer that CAVERNS.thisOrLower accepts, the block goes to the plain snow
			// type rather than through the crimson mapping.
			if(EnumLayer.CAVERNS.thisOrLower(layer))
				return BiomeTypesTC.SNOW.applyBiome(world, pos, state, layer);
			
			IBlockState out = super.applyBiome(world, pos, state);
			
			if(out.func_177230_c() == Blocks.field_150355_j && world.func_175667_e(pos.func_177984_a()) && world.func_175623_d(pos.func_177984_a()) && pos.func_177956_o() <= 0)
				return BlocksTC.THIN_ICE.func_176223_P();
			
			return out;
		}
		
		@Override
		public boolean spreadsOn(EnumLayer layer, WorldSize worldSize, BlockPos pos)
		{
			// Covers every position that either this curse's own rule or plain snow's noise floor
			// accepts.
			return super.spreadsOn(layer, worldSize, pos) || BiomeTypesTC.SNOW.spreadsOn(layer, worldSize, pos);
		}
	}
	
	public static class WorldBiomeTypeSnowCorrupted
			extends WorldBiomeTypeCurse
	{
		public WorldBiomeTypeSnowCorrupted()
		{
			// Mirrors the crimson variant, with corrupted ice and the corruption surround biome in
			// place of crimson's.
			super(InfoTC.id("snow_corrupted"), BiomeTypesTC.CORRUPTION, new WorldBiomeType.Climate(0.1F, -1F, 2F));
			surroundBiome = BiomesTC.CORRUPTION;
		}
		
		@Override
		protected void initBlocks()
		{
			mapBiomeBlock(BlocksTC.GRASS_FOREST.func_176223_P(), BlocksTC.SNOW.func_176223_P());
			
			mapBiomeBlock(BlocksTC.STONE.func_176223_P(), BlocksTC.ICE_CORRUPTED.func_176223_P());
			
			mapBiomeBlock(BlocksTC.SAND.func_176223_P(), BlocksTC.SNOW.func_176223_P());
			mapBiomeBlock(BlocksTC.CLAY.func_176223_P(), BlocksTC.SNOW.func_176223_P());
			mapBiomeBlock(BlocksTC.DIRT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
			mapBiomeBlock(BlocksTC.SILT.func_176223_P(), BlocksTC.SLUSH.func_176223_P());
			
			mapCurseBlock(BlocksTC.ICE.func_176223_P(), BlocksTC.ICE_CORRUPTED.func_176223_P());
		}
		
		@Override
		public IBlockState applyBiome(World world, BlockPos pos, IBlockState state, EnumLayer layer)
		{
			if(state.func_177230_c() == BlocksTC.DIRT)
				return pos.func_177956_o() > -6 ? BlocksTC.SNOW.func_176223_P() : BlocksTC.SLUSH.func_176223_P();
			
			// Same layer hand-off as the crimson variant: in these layers the block is handled by
			// plain snow.
			if(EnumLayer.CAVERNS.thisOrLower(layer))
				return BiomeTypesTC.SNOW.applyBiome(world, pos, state, layer);
			
			IBlockState out = super.applyBiome(world, pos, state);
			
			if(out.func_177230_c() == Blocks.field_150355_j && world.func_175667_e(pos.func_177984_a()) && world.func_175623_d(pos.func_177984_a()) && pos.func_177956_o() <= 0)
				return BlocksTC.THIN_ICE.func_176223_P();
			
			return out;
		}
		
		@Override
		public boolean spreadsOn(EnumLayer layer, WorldSize worldSize, BlockPos pos)
		{
			return super.spreadsOn(layer, worldSize, pos) || BiomeTypesTC.SNOW.spreadsOn(layer, worldSize, pos);
		}
	}
}
