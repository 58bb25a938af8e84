/*
 * Defines the corruption curse type with id corruption and the corruption surround biome, and
 * supplies its worldgen texture and preview image. initBlocks names demonite ore and the demon
 * altar, then pairs plain block states with corrupted ones in both the biome and the curse
 * mappings.
 */
package org.evralor.terraria.common.content.biome.types;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.init.biomes.BiomesTC;

import static org.evralor.terraria.init.BlocksTC.*;

public class WorldBiomeTypeCorruption
		extends WorldBiomeTypeCurse
{
	public WorldBiomeTypeCorruption()
	{
		super(InfoTC.id("corruption"), new Climate(0.5F, 0, 1.75F));
		surroundBiome = BiomesTC.CORRUPTION;
	}
	
	@Override
	public ResourceLocation getOuterWorldgenTexture()
	{
		return InfoTC.tx("gui/worldgen/outer_corruption.png");
	}
	
	@Override
	protected void initBlocks()
	{
		this.ore = DEMONITE_ORE;
		this.altar = DEMON_ALTAR;
		
		// Each pair links default states only, so other states of these blocks get no entry here.
		mapBiomeBlock(GRASS_FOREST.func_176223_P(), GRASS_CORRUPTED.func_176223_P());
		mapBiomeBlock(STONE.func_176223_P(), STONE_CORRUPTED.func_176223_P());
		mapBiomeBlock(ICE.func_176223_P(), ICE_CORRUPTED.func_176223_P());
		mapBiomeBlock(SAND.func_176223_P(), SAND_CORRUPTED.func_176223_P());
		mapBiomeBlock(SANDSTONE.func_176223_P(), SANDSTONE_CORRUPTED.func_176223_P());
		
		mapCurseBlock(GRASS_PLANT.func_176223_P(), DEAD_GRASS_PLANT.func_176223_P());
		mapCurseBlock(GRASS_FOREST.func_176223_P(), GRASS_CORRUPTED.func_176223_P());
		mapCurseBlock(STONE.func_176223_P(), STONE_CORRUPTED.func_176223_P());
	}
	
	/**
	 * Built once per instance, so previewIcon returns the same object on every call.
	 */
	final ResourceLocation preview = InfoTC.tx("backgrounds/corruption.jpg");
	
	@Override
	public ResourceLocation previewIcon()
	{
		return preview;
	}
}
