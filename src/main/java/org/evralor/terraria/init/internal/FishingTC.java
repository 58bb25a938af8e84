/*
 * Fills the fishing registry with the mod's junk, fish and crate catches, each paired with a catch
 * quality tier and a CatchingConditions filter. All the work happens in one static init call. It
 * reads item, block, fluid and potion handles from the init classes and passes them straight to
 * FishingRegistry's junk, regular and crate register methods. Entries with no restriction share
 * one no-argument conditions object. The rest build their own from a height band, a biome, a fluid
 * test or a size test, and the registry holds all resulting state.
 */
package org.evralor.terraria.init.internal;

import java.util.function.IntPredicate;
import java.util.function.Predicate;

import net.minecraftforge.fluids.Fluid;

import org.evralor.terraria.api.entity.IPlayerDataPredicate;
import org.evralor.terraria.api.fishing.FishingRegistry;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.ItemsTC;
import org.evralor.terraria.init.items.PotionsTC;

public class FishingTC
{
	/**
	 * Handles are read when this runs, so each entry holds whatever the ItemsTC, BlocksTC,
	 * FluidsTC and PotionsTC fields contain at that moment; a second call would invoke every
	 * register method again, and whether repeats are dropped is left to the registry.
	 */
	public static void init()
	{
		// One shared instance backs the three junk entries, the frog leg and the wooden, iron and
		// golden crates, so all of them use the same unrestricted filter.
		FishingRegistry.CatchingConditions anyConditions = new FishingRegistry.CatchingConditions();
		
		//
		// Junks
		//
		
		IntPredicate pondOver1k = x -> x >= 1000;
		
		// Matches by reference with ==, so only the exact FluidsTC.LAVA instance passes; any other
		// Fluid object fails even if it describes the same fluid.
		Predicate<Fluid> lavaFluid = f -> f == FluidsTC.LAVA;
		// Same reference test for honey, used by both honeyfin entries.
		Predicate<Fluid> honeyFluid = f -> f == FluidsTC.HONEY;
		
		// The crate blocks are assigned directly as stack providers, so the crate entries below
		// take them without wrapping.
		IStackProvider woodenCrate = BlocksTC.WOODEN_CRATE;
		IStackProvider ironCrate = BlocksTC.IRON_CRATE;
		IStackProvider goldenCrate = BlocksTC.GOLDEN_CRATE;
		IStackProvider jungleCrate = BlocksTC.JUNGLE_CRATE;
		IStackProvider skyCrate = BlocksTC.SKY_CRATE;
		IStackProvider corruptCrate = BlocksTC.CORRUPT_CRATE;
		IStackProvider crimsonCrate = BlocksTC.CRIMSON_CRATE;
		IStackProvider dungeonCrate = BlocksTC.DUNGEON_CRATE;
		IStackProvider frozenCrate = BlocksTC.FROZEN_CRATE;
		IStackProvider oasisCrate = BlocksTC.OASIS_CRATE;
		IStackProvider oceanCrate = BlocksTC.OCEAN_CRATE;
		
		// Builds one provider from the blue jellyfish, the HARDMODE player-data predicate and the
		// green jellyfish; conditionalChain lets the player's hardmode state choose between them,
		// so the single RARE cavern entry below covers both jellyfish.
		IStackProvider blueJellyfish = ItemsTC.JELLYFISH_BLUE.conditionalChain(IPlayerDataPredicate.StandardPlayerDataPredicates.HARDMODE, ItemsTC.JELLYFISH_GREEN);
		
		// Junk goes through registerJunkEntry rather than registerEntry, and all three pieces are
		// PLENTIFUL with no restriction.
		FishingRegistry.registerJunkEntry(FishingRegistry.EnumCatchQuality.PLENTIFUL, ItemsTC.OLD_SHOE_JUNK, anyConditions);
		FishingRegistry.registerJunkEntry(FishingRegistry.EnumCatchQuality.PLENTIFUL, ItemsTC.SEAWEED_JUNK, anyConditions);
		FishingRegistry.registerJunkEntry(FishingRegistry.EnumCatchQuality.PLENTIFUL, ItemsTC.TIN_CAN_JUNK, anyConditions);
		
		//
		// Fish
		//
		
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.PLENTIFUL, ItemsTC.BASS_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.NOT_DESERT));
		// Flounder and rock lobster take a biome-only filter, so only the DESERT biome is given;
		// trout below pairs a height band with the ocean biome.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.PLENTIFUL, ItemsTC.FLOUNDER_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.DESERT));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.PLENTIFUL, ItemsTC.ROCK_LOBSTER_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.DESERT));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.PLENTIFUL, ItemsTC.TROUT_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.SKY_OR_SURFACE, FishingRegistry.CatchingBiome.OCEAN));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.COMMON, ItemsTC.ATLANTIC_COD_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.SNOW));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.COMMON, ItemsTC.CRIMSON_TIGERFISH_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.CRIMSON));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.COMMON, ItemsTC.NEON_TETRA_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.JUNGLE));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.COMMON, ItemsTC.RED_SNAPPER_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.SKY_OR_SURFACE, FishingRegistry.CatchingBiome.OCEAN));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.COMMON, ItemsTC.TUNA_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.SKY_OR_SURFACE, FishingRegistry.CatchingBiome.OCEAN));
		// pondOver1k accepts 1000 and above, so 999 fails and 1000 passes; salmon pairs it with
		// sky or surface height and gives no biome.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.COMMON, ItemsTC.SALMON_FISH, new FishingRegistry.CatchingConditions(pondOver1k, FishingRegistry.CatchingHeight.SKY_OR_SURFACE));
		// Specular fish and armored cave fish below use identical filters,
		// UNDERGOUND_OR_CAVERNS_OR_UNDERWORLD with NOT_DESERT, and differ only in tier.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.COMMON, ItemsTC.SPECULAR_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.UNDERGOUND_OR_CAVERNS_OR_UNDERWORLD, FishingRegistry.CatchingBiome.NOT_DESERT));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ItemsTC.ARMORED_CAVE_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.UNDERGOUND_OR_CAVERNS_OR_UNDERWORLD, FishingRegistry.CatchingBiome.NOT_DESERT));
		// Damselfish is the only fish whose height filter is SKY alone; the sky crate uses the
		// same band.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ItemsTC.DAMSELFISH_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.SKY, FishingRegistry.CatchingBiome.NOT_SNOW_CURSE_HALLOW_OR_JUNGLE_OR_DESERT));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ItemsTC.DOUBLE_COD_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.SKY_OR_SURFACE, FishingRegistry.CatchingBiome.JUNGLE));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ItemsTC.EBONKOI_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.CORRUPTION));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ItemsTC.FROST_MINNOW_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.SNOW));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ItemsTC.HEMOPIRANHA_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.CRIMSON));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ItemsTC.PRINCESS_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.HALLOW));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ItemsTC.SHRIMP_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.SKY_OR_SURFACE, FishingRegistry.CatchingBiome.OCEAN));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ItemsTC.VARIEGATED_LARD_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.UNDERGOUND_OR_CAVERNS_OR_UNDERWORLD, FishingRegistry.CatchingBiome.JUNGLE));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ItemsTC.OYSTER, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.DESERT));
		// null fills the first constructor argument and the honey test the second, so the honey
		// fluid is the only condition given here.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, PotionsTC.HONEYFIN_FISH, new FishingRegistry.CatchingConditions(null, honeyFluid));
		// Lava catches use the same null-first form with the lava test: obsidifish here at RARE
		// and flarefin koi further down at VERY_RARE.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.RARE, ItemsTC.OBSIDIFISH_FISH, new FishingRegistry.CatchingConditions(null, lavaFluid));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.RARE, ItemsTC.PRISMITE_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.HALLOW));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.RARE, ItemsTC.STINK_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.UNDERGOUND_OR_CAVERNS_OR_UNDERWORLD, FishingRegistry.CatchingBiome.NOT_CORRUPTION_OR_HALLOW_OR_DESERT));
		// The jellyfish chain built above, limited to CAVERNS_OR_UNDERWORLD, a narrower band than
		// the UNDERGOUND_OR_CAVERNS_OR_UNDERWORLD used for stink fish.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.RARE, blueJellyfish, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.CAVERNS_OR_UNDERWORLD, FishingRegistry.CatchingBiome.NOT_CORRUPTION_OR_HALLOW_OR_DESERT));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.RARE, ItemsTC.JELLYFISH_PINK, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.SKY_OR_SURFACE, FishingRegistry.CatchingBiome.OCEAN));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.RARE, ItemsTC.SWORDFISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.SKY_OR_SURFACE, FishingRegistry.CatchingBiome.OCEAN));
		// HONEYFIN_FISH is registered a second time here at RARE, with the same honey test as its
		// UNCOMMON entry above.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.RARE, PotionsTC.HONEYFIN_FISH, new FishingRegistry.CatchingConditions(null, honeyFluid));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.VERY_RARE, ItemsTC.CHAOS_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.UNDERGOUND_OR_CAVERNS_OR_UNDERWORLD, FishingRegistry.CatchingBiome.HALLOW));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.VERY_RARE, ItemsTC.FLAREFIN_KOI_FISH, new FishingRegistry.CatchingConditions(null, lavaFluid));
		// A block, the alchemy table, goes into the regular list as a VERY_RARE dungeon catch.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.VERY_RARE, BlocksTC.ALCHEMY_TABLE, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.DUNGEON));
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.EXTREMELY_RARE, ItemsTC.GOLDEN_CARP_FISH, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.UNDERGOUND_OR_CAVERNS_OR_UNDERWORLD, FishingRegistry.CatchingBiome.NOT_DESERT));
		// Frog leg is the only regular entry that uses the shared unrestricted conditions.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.EXTREMELY_RARE, ItemsTC.FROG_LEG, anyConditions);
		
		// Registered after the tier run, the pickaxe sits in the regular list as a VERY_RARE ocean
		// catch at sky or surface height.
		FishingRegistry.registerEntry(FishingRegistry.EnumCatchQuality.VERY_RARE, ItemsTC.REAVER_SHARK_PICKAXE, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.SKY_OR_SURFACE, FishingRegistry.CatchingBiome.OCEAN));
		
		//
		// Crates
		//
		
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.PLENTIFUL, woodenCrate, anyConditions);
		// The wooden, iron and golden crates use the shared unrestricted filter at PLENTIFUL,
		// UNCOMMON and VERY_RARE. The remaining crates are RARE and each is tied to one biome,
		// except the sky crate.
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.UNCOMMON, ironCrate, anyConditions);
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.VERY_RARE, goldenCrate, anyConditions);
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.RARE, jungleCrate, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.JUNGLE));
		// The sky crate is the only crate filtered by height instead of by biome.
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.RARE, skyCrate, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingHeight.SKY));
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.RARE, corruptCrate, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.CORRUPTION));
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.RARE, crimsonCrate, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.CRIMSON));
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.RARE, dungeonCrate, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.DUNGEON));
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.RARE, frozenCrate, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.SNOW));
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.RARE, oasisCrate, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.DESERT));
		FishingRegistry.registerCrateEntry(FishingRegistry.EnumCatchQuality.RARE, oceanCrate, new FishingRegistry.CatchingConditions(FishingRegistry.CatchingBiome.OCEAN));
	}
}
