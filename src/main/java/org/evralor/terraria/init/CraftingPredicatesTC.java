/*
 * Registers the crafting recipe type and every crafting condition type through @SimplyRegister,
 * each under its @RegistryName id. Each condition entry reuses the TYPE constant that its
 * predicate class exposes, so this class and that class hold the same object.
 */
package org.evralor.terraria.init;

import com.zeitheron.hammercore.annotations.RegistryName;
import com.zeitheron.hammercore.annotations.SimplyRegister;

import org.evralor.terraria.api.crafting.Recipe;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateAlchemicalStation;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateBlock;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateBlockTag;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateCompound;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateFluid;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateHand;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateMist;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateShimmer;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateTableChair;
import org.evralor.terraria.api.crafting.types.CraftingPredicateType;

/**
 * The recipe types and crafting condition types, registered under these ids so recipes and their
 * conditions can be saved and sent by id.
 */
@SimplyRegister
public class CraftingPredicatesTC
{
	/**
	 * This is the one recipe type here. It is built directly instead of being read from a TYPE
	 * constant.
	 */
	@RegistryName("crafting")
	public static final Recipe.CraftingRecipeType CRAFTING_RECIPE = new Recipe.CraftingRecipeType();
	
	/**
	 * The id string is how this condition type is named when referred to by id. Renaming it
	 * changes that name for every recipe using it.
	 */
	@RegistryName("alchemical_station")
	public static final CraftingPredicateType ALCHEMICAL_STATION = CraftingPredicateAlchemicalStation.TYPE;
	
	@RegistryName("block")
	public static final CraftingPredicateType BLOCK = CraftingPredicateBlock.TYPE;
	
	@RegistryName("block_tag")
	public static final CraftingPredicateType BLOCK_TAG = CraftingPredicateBlockTag.TYPE;
	
	/**
	 * This is registered like the other condition types, under its own id, with no special
	 * handling here.
	 */
	@RegistryName("compound")
	public static final CraftingPredicateType COMPOUND = CraftingPredicateCompound.TYPE;
	
	@RegistryName("fluid")
	public static final CraftingPredicateType FLUID = CraftingPredicateFluid.TYPE;
	
	@RegistryName("hand")
	public static final CraftingPredicateType HAND = CraftingPredicateHand.TYPE;
	
	@RegistryName("mist")
	public static final CraftingPredicateType MIST = CraftingPredicateMist.TYPE;
	
	@RegistryName("shimmer")
	public static final CraftingPredicateType SHIMMER = CraftingPredicateShimmer.TYPE;
	
	@RegistryName("table_chair")
	public static final CraftingPredicateType TABLE_CHAIR = CraftingPredicateTableChair.TYPE;
}
