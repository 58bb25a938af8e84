/*
 * Defines the crimson curse type with id crimson and the crimson surround biome, and supplies its
 * worldgen texture and preview image. initBlocks names crimtane ore and the crimson altar, then
 * pairs plain block states with crimson ones in both the biome and the curse mappings.
 */
package org.evralor.terraria.common.content.biome.types;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.init.biomes.BiomesTC;

import static org.evralor.terraria.init.BlocksTC.*;

public class WorldBiomeTypeCrimson
		extends WorldBiomeTypeCurse
{
	public WorldBiomeTypeCrimson()
	{
		super(InfoTC.id("crimson"), new Climate(0.5F, 0, 1.75F));
		surroundBiome = BiomesTC.CRIMSON;
	}
	
	@Override
	public ResourceLocation getOuterWorldgenTexture()
	{
		return InfoTC.tx("gui/worldgen/outer_crimson.png");
	}
	
	@Override
	protected void initBlocks()
	{
		this.ore = CRIMTANE_ORE;
		this.altar = CRIMSON_ALTAR;
		
		// Each pair links default states only, so other states of these blocks get no entry here.
		mapBiomeBlock(GRASS_FOREST.func_176223_P(), GRASS_CRIMSON.func_176223_P());
		mapBiomeBlock(STONE.func_176223_P(), STONE_CRIMSON.func_176223_P());
		mapBiomeBlock(ICE.func_176223_P(), ICE_CRIMSON.func_176223_P());
		mapBiomeBlock(SAND.func_176223_P(), SAND_CRIMSON.func_176223_P());
		mapBiomeBlock(SANDSTONE.func_176223_P(), SANDSTONE_CRIMSON.func_176223_P());
		
		mapCurseBlock(GRASS_PLANT.func_176223_P(), BLOODY_GRASS_PLANT.func_176223_P());
		mapCurseBlock(GRASS_FOREST.func_176223_P(), GRASS_CRIMSON.func_176223_P());
		mapCurseBlock(STONE.func_176223_P(), STONE_CRIMSON.func_176223_P());
	}
	
	/**
	 * Built once per instance, so previewIcon returns the same object on every call.
	 */
	final ResourceLocation preview = InfoTC.tx("backgrounds/crimson.jpg");
	
	@Override
	public ResourceLocation previewIcon()
	{
		return preview;
	}
}
