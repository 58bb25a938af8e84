/*
 * Lists the mod's biome instances as static constants and leaves their registration to the
 * SimplyRegister scan, which reads each field's RegistryName value as its name.
 */
package org.evralor.terraria.init.biomes;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.common.content.biome.BiomeBeeHive;
import org.evralor.terraria.common.content.biome.BiomeCorruption;
import org.evralor.terraria.common.content.biome.BiomeCrimson;
import org.evralor.terraria.common.content.biome.BiomeDesert;
import org.evralor.terraria.common.content.biome.BiomeDungeon;
import org.evralor.terraria.common.content.biome.BiomeForest;
import org.evralor.terraria.common.content.biome.BiomeGraniteCave;
import org.evralor.terraria.common.content.biome.BiomeGraveyard;
import org.evralor.terraria.common.content.biome.BiomeJungle;
import org.evralor.terraria.common.content.biome.BiomeLivingwoodTree;
import org.evralor.terraria.common.content.biome.BiomeMarbleCave;
import org.evralor.terraria.common.content.biome.BiomeMeteorite;
import org.evralor.terraria.common.content.biome.BiomeMushroom;
import org.evralor.terraria.common.content.biome.BiomeOcean;
import org.evralor.terraria.common.content.biome.BiomeSnow;
import org.evralor.terraria.common.content.biome.BiomeSpace;
import org.evralor.terraria.common.content.biome.BiomeTemple;
import org.evralor.terraria.common.content.biome.BiomeUnderworld;
import org.evralor.terraria.common.content.biome.api.TerrariaBiome;

/**
 * Every field here is annotated, so adding a biome takes only a new TerrariaBiome constant with
 * its own RegistryName value; this class has no init method to call.
 */
@SimplyRegister
public class BiomesTC
{
	/**
	 * Biome registry names are plain single-word paths with no category folder, unlike most of the
	 * item names in ItemsTC.
	 */
	@RegistryName("forest")
	public static final TerrariaBiome FOREST = new BiomeForest();
	@RegistryName("corruption")
	public static final TerrariaBiome CORRUPTION = new BiomeCorruption();
	@RegistryName("crimson")
	public static final TerrariaBiome CRIMSON = new BiomeCrimson();
	@RegistryName("desert")
	public static final TerrariaBiome DESERT = new BiomeDesert();
	@RegistryName("snow")
	public static final TerrariaBiome SNOW = new BiomeSnow();
	@RegistryName("jungle")
	public static final TerrariaBiome JUNGLE = new BiomeJungle();
	@RegistryName("mushroom")
	public static final TerrariaBiome MUSHROOM = new BiomeMushroom();
	@RegistryName("ocean")
	public static final TerrariaBiome OCEAN = new BiomeOcean();
	/**
	 * FROZEN_OCEAN builds a second BiomeOcean instead of reusing OCEAN's object, so the two
	 * registry names hold separate instances; the constructor takes no argument that sets them
	 * apart.
	 */
	@RegistryName("frozen_ocean")
	public static final TerrariaBiome FROZEN_OCEAN = new BiomeOcean();
	@RegistryName("space")
	public static final TerrariaBiome SPACE = new BiomeSpace();
	@RegistryName("underworld")
	public static final TerrariaBiome UNDERWORLD = new BiomeUnderworld();
	@RegistryName("dungeon")
	public static final TerrariaBiome DUNGEON = new BiomeDungeon();
	@RegistryName("graveyard")
	public static final TerrariaBiome GRAVEYARD = new BiomeGraveyard();
	@RegistryName("temple")
	public static final TerrariaBiome TEMPLE = new BiomeTemple();
	@RegistryName("meteorite")
	public static final TerrariaBiome METEORITE = new BiomeMeteorite();
	@RegistryName("bee_hive")
	public static final TerrariaBiome BEE_HIVE = new BiomeBeeHive();
	@RegistryName("granite_cave")
	public static final TerrariaBiome GRANITE_CAVE = new BiomeGraniteCave();
	@RegistryName("marble_cave")
	public static final TerrariaBiome MARBLE_CAVE = new BiomeMarbleCave();
	@RegistryName("livingwood_tree")
	public static final TerrariaBiome LIVINGWOOD_TREE = new BiomeLivingwoodTree();
}
