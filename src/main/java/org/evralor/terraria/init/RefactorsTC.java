/*
 * Supplies tables of renamed registry ids for blocks and items. init looks up the extension
 * wrapper for Forge's block registry and for its item registry. Where a wrapper is returned, it
 * passes it to refactorBlocks or refactorItems, each of which makes a fixed run of
 * registerRefactor calls. Every call passes an older id first and one or more newer ids after it,
 * all built with InfoTC.id. The item table repeats the chest and lantern entries of the block
 * table, has no sapling or ambient entries, and adds one sword entry of its own.
 */
package org.evralor.terraria.init;

import net.minecraftforge.fml.common.registry.ForgeRegistries;

import org.evralor.terraria.InfoTC;
import org.evralor.terraria.api.data.ITCForgeRegistry;

public class RefactorsTC
{
	/**
	 * Takes no arguments and keeps no state of its own; blocks are handled before items, though
	 * neither table reads anything from the other.
	 */
	public static void init()
	{
		// The result of ITCForgeRegistry.get runs the method reference only when a wrapper is
		// present, so a registry with no wrapper silently gets no mappings at all, with no error
		// or log.
		ITCForgeRegistry.get(ForgeRegistries.BLOCKS).ifPresent(RefactorsTC::refactorBlocks);
		ITCForgeRegistry.get(ForgeRegistries.ITEMS).ifPresent(RefactorsTC::refactorItems);
	}

	/**
	 * Block table, grouped by kind; the first line of each group below shows that group's renaming
	 * pattern with a worked example.
	 */
	public static void refactorBlocks(ITCForgeRegistry r)
	{
		// The single folder is dropped: "traps/dart_trap" becomes "dart_trap". The item table has
		// the same pair.
		r.registerRefactor(InfoTC.id("traps/dart_trap"), InfoTC.id("dart_trap"));
		// registerRefactor accepts a variable number of newer ids, so here "saplings/forest" is
		// paired with both "sapling/pink_sakura" and "sapling/yellow_willow" in one call.
		r.registerRefactor(InfoTC.id("saplings/forest"), InfoTC.id("sapling/pink_sakura"), InfoTC.id("sapling/yellow_willow"));
		// The plural folder becomes singular and the name is kept: "saplings/boreal" becomes
		// "sapling/boreal", and the same holds for the corrupted, forest, jungle and shade lines
		// below.
		r.registerRefactor(InfoTC.id("saplings/boreal"), InfoTC.id("sapling/boreal"));
		r.registerRefactor(InfoTC.id("saplings/corrupted"), InfoTC.id("sapling/corrupted"));
		r.registerRefactor(InfoTC.id("saplings/forest"), InfoTC.id("sapling/forest"));
		r.registerRefactor(InfoTC.id("saplings/jungle"), InfoTC.id("sapling/jungle"));
		r.registerRefactor(InfoTC.id("saplings/shade"), InfoTC.id("sapling/shade"));

		// Chest ids lose both folders and gain a "_chest" suffix, so "furniture/chests/golden"
		// becomes "golden_chest". Only the "default" entry drops its name and becomes plain
		// "chest".
		r.registerRefactor(InfoTC.id("furniture/chests/default"), InfoTC.id("chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/golden"), InfoTC.id("golden_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/ice"), InfoTC.id("ice_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/ivy"), InfoTC.id("ivy_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/safe"), InfoTC.id("safe_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/shadow"), InfoTC.id("shadow_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/living_wood"), InfoTC.id("living_wood_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/mushroom"), InfoTC.id("mushroom_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/water"), InfoTC.id("water_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/skyware"), InfoTC.id("skyware_chest"));

		// Lantern ids lose the "lanterns/" folder and gain "_lantern", so "lanterns/caged" becomes
		// "caged_lantern".
		r.registerRefactor(InfoTC.id("lanterns/caged"), InfoTC.id("caged_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/honey"), InfoTC.id("honey_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/dynasty"), InfoTC.id("dynasty_lantern"));

		// The same rule continues for the rest of the lantern set. Spelling is kept as given:
		// "lanterns/livingwood" becomes "livingwood_lantern", while the chest table uses
		// "living_wood".
		r.registerRefactor(InfoTC.id("lanterns/alchemy"), InfoTC.id("alchemy_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/chain"), InfoTC.id("chain_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/pearlwood"), InfoTC.id("pearlwood_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/marble"), InfoTC.id("marble_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/flesh"), InfoTC.id("flesh_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/livingwood"), InfoTC.id("livingwood_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/rich_mahogany"), InfoTC.id("rich_mahogany_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/slime"), InfoTC.id("slime_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/boreal"), InfoTC.id("boreal_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/martian"), InfoTC.id("martian_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/chinese"), InfoTC.id("chinese_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/brass"), InfoTC.id("brass_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/ebonwood"), InfoTC.id("ebonwood_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/lihzahrd"), InfoTC.id("lihzahrd_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/skyware"), InfoTC.id("skyware_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/crystal"), InfoTC.id("crystal_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/granite"), InfoTC.id("granite_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/heart"), InfoTC.id("heart_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/golden"), InfoTC.id("golden_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/steampunk"), InfoTC.id("steampunk_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/palm"), InfoTC.id("palm_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/spooky"), InfoTC.id("spooky_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/mushroom"), InfoTC.id("mushroom_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/obsidian"), InfoTC.id("obsidian_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/pumpkin"), InfoTC.id("pumpkin_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/glass"), InfoTC.id("glass_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/shadewood"), InfoTC.id("shadewood_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/meteorite"), InfoTC.id("meteorite_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/cactus"), InfoTC.id("cactus_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/bone"), InfoTC.id("bone_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/carriage"), InfoTC.id("carriage_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/hanging_jack"), InfoTC.id("hanging_jack_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/frozen"), InfoTC.id("frozen_lantern"));
		// From here down, only the folder is stripped and no "_lantern" suffix is added:
		// "lanterns/star_in_a_bottle" becomes "star_in_a_bottle", and "lanterns/diabolist_lamp"
		// becomes "diabolist_lamp".
		r.registerRefactor(InfoTC.id("lanterns/lavafly_in_a_bottle"), InfoTC.id("lavafly_in_a_bottle"));
		r.registerRefactor(InfoTC.id("lanterns/firefly_in_a_bottle"), InfoTC.id("firefly_in_a_bottle"));
		r.registerRefactor(InfoTC.id("lanterns/lightning_bug_in_a_bottle"), InfoTC.id("lightning_bug_in_a_bottle"));
		r.registerRefactor(InfoTC.id("lanterns/star_in_a_bottle"), InfoTC.id("star_in_a_bottle"));
		r.registerRefactor(InfoTC.id("lanterns/oil_rag_sconse"), InfoTC.id("oil_rag_sconse"));
		r.registerRefactor(InfoTC.id("lanterns/diabolist_lamp"), InfoTC.id("diabolist_lamp"));

		// Ambient decorations keep their name but move from "ambient/" to "nature/", so
		// "ambient/big_rock" becomes "nature/big_rock". These pairs exist only in the block table.
		r.registerRefactor(InfoTC.id("ambient/little_rock"), InfoTC.id("nature/little_rock"));
		r.registerRefactor(InfoTC.id("ambient/medium_rock"), InfoTC.id("nature/medium_rock"));
		r.registerRefactor(InfoTC.id("ambient/big_rock"), InfoTC.id("nature/big_rock"));
		r.registerRefactor(InfoTC.id("ambient/big_mossy_rock"), InfoTC.id("nature/big_mossy_rock"));
		r.registerRefactor(InfoTC.id("ambient/dirt_pile"), InfoTC.id("nature/dirt_pile"));
		r.registerRefactor(InfoTC.id("ambient/snow_pile"), InfoTC.id("nature/snow_pile"));
		r.registerRefactor(InfoTC.id("ambient/little_ice"), InfoTC.id("nature/little_ice"));
		r.registerRefactor(InfoTC.id("ambient/medium_snow"), InfoTC.id("nature/medium_snow"));
	}

	/**
	 * Its chest and lantern pairs match the block table entry for entry, so a renamed block and
	 * its item end up with the same new id. The sapling and ambient pairs are not repeated here.
	 */
	public static void refactorItems(ITCForgeRegistry r)
	{
		// The only pair found just in the item table: the folder is dropped and "_sword" is
		// appended, so "swords/dev_rainbow" becomes "dev_rainbow_sword".
		r.registerRefactor(InfoTC.id("swords/dev_rainbow"), InfoTC.id("dev_rainbow_sword"));
		r.registerRefactor(InfoTC.id("traps/dart_trap"), InfoTC.id("dart_trap"));

		// The same ten chest pairs as the block table, in the same order, including "default"
		// becoming plain "chest".
		r.registerRefactor(InfoTC.id("furniture/chests/default"), InfoTC.id("chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/golden"), InfoTC.id("golden_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/ice"), InfoTC.id("ice_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/ivy"), InfoTC.id("ivy_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/safe"), InfoTC.id("safe_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/shadow"), InfoTC.id("shadow_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/living_wood"), InfoTC.id("living_wood_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/mushroom"), InfoTC.id("mushroom_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/water"), InfoTC.id("water_chest"));
		r.registerRefactor(InfoTC.id("furniture/chests/skyware"), InfoTC.id("skyware_chest"));

		// The same lantern pairs as the block table, including the bottle and lamp entries further
		// down that keep their names with no suffix.
		r.registerRefactor(InfoTC.id("lanterns/caged"), InfoTC.id("caged_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/honey"), InfoTC.id("honey_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/dynasty"), InfoTC.id("dynasty_lantern"));

		r.registerRefactor(InfoTC.id("lanterns/alchemy"), InfoTC.id("alchemy_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/chain"), InfoTC.id("chain_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/pearlwood"), InfoTC.id("pearlwood_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/marble"), InfoTC.id("marble_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/flesh"), InfoTC.id("flesh_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/livingwood"), InfoTC.id("livingwood_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/rich_mahogany"), InfoTC.id("rich_mahogany_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/slime"), InfoTC.id("slime_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/boreal"), InfoTC.id("boreal_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/martian"), InfoTC.id("martian_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/chinese"), InfoTC.id("chinese_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/brass"), InfoTC.id("brass_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/ebonwood"), InfoTC.id("ebonwood_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/lihzahrd"), InfoTC.id("lihzahrd_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/skyware"), InfoTC.id("skyware_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/crystal"), InfoTC.id("crystal_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/granite"), InfoTC.id("granite_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/heart"), InfoTC.id("heart_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/golden"), InfoTC.id("golden_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/steampunk"), InfoTC.id("steampunk_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/palm"), InfoTC.id("palm_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/spooky"), InfoTC.id("spooky_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/mushroom"), InfoTC.id("mushroom_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/obsidian"), InfoTC.id("obsidian_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/pumpkin"), InfoTC.id("pumpkin_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/glass"), InfoTC.id("glass_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/shadewood"), InfoTC.id("shadewood_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/meteorite"), InfoTC.id("meteorite_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/cactus"), InfoTC.id("cactus_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/bone"), InfoTC.id("bone_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/carriage"), InfoTC.id("carriage_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/hanging_jack"), InfoTC.id("hanging_jack_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/frozen"), InfoTC.id("frozen_lantern"));
		r.registerRefactor(InfoTC.id("lanterns/lavafly_in_a_bottle"), InfoTC.id("lavafly_in_a_bottle"));
		r.registerRefactor(InfoTC.id("lanterns/firefly_in_a_bottle"), InfoTC.id("firefly_in_a_bottle"));
		r.registerRefactor(InfoTC.id("lanterns/lightning_bug_in_a_bottle"), InfoTC.id("lightning_bug_in_a_bottle"));
		r.registerRefactor(InfoTC.id("lanterns/star_in_a_bottle"), InfoTC.id("star_in_a_bottle"));
		r.registerRefactor(InfoTC.id("lanterns/oil_rag_sconse"), InfoTC.id("oil_rag_sconse"));
		r.registerRefactor(InfoTC.id("lanterns/diabolist_lamp"), InfoTC.id("diabolist_lamp"));
	}
}
