/*
 * Creates the world biome types as static constants and reports how many exist. Since constructing
 * a type is what registers it, nothing happens until this class is initialised, and calling init
 * is what triggers that initialisation.
 */
package org.evralor.terraria.init.biomes;

import org.evralor.terraria.TerrariaCraft;
import org.evralor.terraria.api.world.WorldBiomeType;
import org.evralor.terraria.api.world.WorldBiomeTypeCurse;
import org.evralor.terraria.common.content.biome.types.WorldBiomeTypeCorruption;
import org.evralor.terraria.common.content.biome.types.WorldBiomeTypeCrimson;
import org.evralor.terraria.common.content.biome.types.WorldBiomeTypeDesert;
import org.evralor.terraria.common.content.biome.types.WorldBiomeTypeForest;
import org.evralor.terraria.common.content.biome.types.WorldBiomeTypeJungle;
import org.evralor.terraria.common.content.biome.types.WorldBiomeTypeSnow;

/**
 * Each type registers itself in WorldBiomeType's maps when constructed. The curses come first,
 * since the cursed desert and snow types name them as their super curse.
 */
public class BiomeTypesTC
{
	public static final WorldBiomeTypeCurse CORRUPTION = new WorldBiomeTypeCorruption();
	public static final WorldBiomeTypeCurse CRIMSON = new WorldBiomeTypeCrimson();
	
	public static final WorldBiomeType FOREST = new WorldBiomeTypeForest();
	public static final WorldBiomeType DESERT = new WorldBiomeTypeDesert();
	public static final WorldBiomeType SNOW = new WorldBiomeTypeSnow();
	public static final WorldBiomeType JUNGLE = new WorldBiomeTypeJungle();
	
	public static final WorldBiomeTypeCurse DESERT_CORRUPTED = new WorldBiomeTypeDesert.WorldBiomeTypeDesertCorrupted();
	public static final WorldBiomeTypeCurse DESERT_CRIMSON = new WorldBiomeTypeDesert.WorldBiomeTypeDesertCrimson();
	public static final WorldBiomeTypeCurse SNOW_CORRUPTED = new WorldBiomeTypeSnow.WorldBiomeTypeSnowCorrupted();
	public static final WorldBiomeTypeCurse SNOW_CRIMSON = new WorldBiomeTypeSnow.WorldBiomeTypeSnowCrimson();
	
	/**
	 * The counts come from WorldBiomeType.TYPES and NATURAL_CURSE_TYPES, which the constructors
	 * above fill; class initialisation finishes before this static method body runs, so every
	 * constant is created by then.
	 */
	public static void init()
	{
		TerrariaCraft.LOG.info("Registered {} world biome types ({} natural curses).", WorldBiomeType.TYPES.size(), WorldBiomeType.NATURAL_CURSE_TYPES.size());
	}
}
