/*
 * Forge event through which recipes are registered. Every helper ends in addConditionalRecipe,
 * which derives and validates an id, turns loose input objects into CountableIngredient values,
 * attaches an ICraftingPredicate for where crafting is allowed, and hands the finished Recipe to
 * the insertRecipe consumer. The many add helpers differ only in the predicate they choose: a
 * specific block, a block tag, a fluid, hand crafting, shimmer and similar. The event keeps no
 * recipes itself; where they go depends on the consumer given at construction.
 */
package org.evralor.terraria.api.crafting.events;

import com.zeitheron.hammercore.utils.ArrayHelper;

import java.util.function.BiFunction;
import java.util.function.Consumer;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fluids.Fluid;
import net.minecraftforge.fml.common.eventhandler.Event;

import org.evralor.terraria.api.crafting.CountableIngredient;
import org.evralor.terraria.api.crafting.ICraftingPredicate;
import org.evralor.terraria.api.crafting.Recipe;
import org.evralor.terraria.api.crafting.RecipeManager;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateAlchemicalStation;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateBlock;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateBlockTag;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateFluid;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateHand;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateMist;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateShimmer;
import org.evralor.terraria.api.crafting.predicate.CraftingPredicateTableChair;
import org.evralor.terraria.api.crafting.predicate.FurnaceTier;
import org.evralor.terraria.api.crafting.types.IRecipe;
import org.evralor.terraria.api.items.stack.IStackProvider;
import org.evralor.terraria.api.tags.TagKey;
import org.evralor.terraria.init.BlocksTC;
import org.evralor.terraria.init.FluidsTC;
import org.evralor.terraria.init.TagsTC;

public class RegisterCraftingEvent
		extends Event
{
	protected final RecipeManager manager;
	/**
	 * Sink for finished recipes; every add path ends in exactly one call to it.
	 */
	protected final Consumer<IRecipe> insertRecipe;
	/**
	 * Takes the proposed id and the output and returns the id actually used.
	 */
	protected final BiFunction<ResourceLocation, ItemStack, ResourceLocation> recipeIdValidator;
	
	public RegisterCraftingEvent(RecipeManager man, BiFunction<ResourceLocation, ItemStack, ResourceLocation> recipeIdValidator, Consumer<IRecipe> insertRecipe)
	{
		this.manager = man;
		this.insertRecipe = insertRecipe;
		this.recipeIdValidator = recipeIdValidator;
	}
	
	/**
	 * Passes the recipe straight to the consumer, with no id validation or ingredient conversion,
	 * for recipes built elsewhere.
	 */
	public void addRecipe(IRecipe recipe)
	{
		insertRecipe.accept(recipe);
	}
	
	//
	// Block required around recipes
	//
	
	public void addRecipe(ItemStack output, Block requiredBlockAround, Object... inputs)
	{
		// Single-block requirement through CraftingPredicateBlock; most station helpers below go
		// through here.
		addConditionalRecipe(output, new CraftingPredicateBlock(requiredBlockAround), inputs);
	}
	
	public void addConditionalRecipe(ItemStack output, TagKey<Block> requiredBlockAround, TagKey<Item> display, Object... inputs)
	{
		// Tag form: the block tag is the requirement and the item tag is passed as the display,
		// with null as the first argument where the anvil helpers pass a key string.
		addConditionalRecipe(output, new CraftingPredicateBlockTag(null, requiredBlockAround, display), inputs);
	}
	
	public void addConditionalRecipe(ItemStack output, ICraftingPredicate predicate, Object... inputs)
	{
		// The id defaults to the output item's registry name, and a nonzero func_77952_i value is
		// appended to the path. For example, item mod:bar with value 3 gives mod:bar.3, while
		// value 0 keeps mod:bar. Two outputs with the same item and value therefore propose the
		// same id before validation.
		ResourceLocation reg = output.func_77973_b().getRegistryName();
		if(output.func_77952_i() != 0)
			reg = new ResourceLocation(reg.func_110624_b(), reg.func_110623_a() + "." + output.func_77952_i());
		addConditionalRecipe(reg, output, predicate, inputs);
	}
	
	public void addConditionalRecipe(ResourceLocation rid, ItemStack output, ICraftingPredicate predicate, Object... inputs)
	{
		// The validator runs first, so the Recipe is created with the final id.
		rid = recipeIdValidator.apply(rid, output);
		
		Recipe recipe = new Recipe(rid);
		recipe.output = output;
		// Inputs are checked in this order: IStackProvider, ItemStack, Item, Block,
		// CountableIngredient (used as is), then String; an Item or Block is wrapped in a fresh
		// ItemStack.
		recipe.items = ArrayHelper.transform(inputs, i ->
		{
			if(i instanceof IStackProvider)
				return new CountableIngredient(((IStackProvider) i).stack());
			if(i instanceof ItemStack)
				return new CountableIngredient((ItemStack) i);
			if(i instanceof Item)
				return new CountableIngredient(new ItemStack((Item) i));
			if(i instanceof Block)
				return new CountableIngredient(new ItemStack((Block) i));
			if(i instanceof CountableIngredient)
				return (CountableIngredient) i;
			
			// Strings use the form count*name, split on the first '*' only. For example,
			// "3*ingotIron" becomes "3" and "ingotIron", giving that name with count 3. A string
			// without '*' fails on d[1] with ArrayIndexOutOfBoundsException, and a non-numeric
			// count throws NumberFormatException.
			if(i instanceof String)
			{
				String[] d = i.toString().split("[*]", 2);
				return new CountableIngredient(d[1], Integer.parseInt(d[0]));
			}
			
			// Any other type aborts registration, with the output's registry name and the
			// offending value in the message.
			throw new RuntimeException("Got unknown ingredient in recipe of " + output.func_77973_b().getRegistryName() + ": " + i);
		}, CountableIngredient[]::new);
		recipe.predicate = predicate;
		addRecipe(recipe);
	}
	
	//
	// Recipe types
	//
	
	public void addHandRecipe(ItemStack output, Object... inputs)
	{
		// Hand crafting uses the shared predicate instance.
		addConditionalRecipe(output, CraftingPredicateHand.INSTANCE, inputs);
	}
	
	public void addCraftingRecipe(ItemStack output, Object... inputs)
	{
		// Requires a block from the work bench tag, with the matching item tag passed as the
		// display.
		addConditionalRecipe(output, new CraftingPredicateBlockTag(null, TagsTC.Blocks.WORK_BENCHES, TagsTC.Items.WORK_BENCHES), inputs);
	}
	
	public void addAltarRecipe(ItemStack output, Object... inputs)
	{
		addConditionalRecipe(output, TagsTC.Blocks.ALTAR, TagsTC.Items.ALTAR, inputs);
	}
	
	public void addLoomRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.LOOM, inputs);
	}
	
	public void addSmeltingRecipe(ItemStack output, FurnaceTier requiredTier, Object... inputs)
	{
		// Built from the FurnaceTier alone, through a separate CraftingPredicateBlockTag
		// constructor.
		addConditionalRecipe(output, new CraftingPredicateBlockTag(requiredTier), inputs);
	}
	
	public void addPrehardmodeAnvilRecipe(ItemStack output, Object... inputs)
	{
		// Unlike the other tag helpers, the anvil helpers pass a key string as the first argument
		// instead of null.
		addConditionalRecipe(output, new CraftingPredicateBlockTag("jei.terraria.anvil.any", TagsTC.Blocks.ANY_ANVIL, TagsTC.Items.ANY_ANVIL), inputs);
	}
	
	public void addHardmodeAnvilRecipe(ItemStack output, Object... inputs)
	{
		// Same shape as the prehardmode anvil helper, but with the hardmode tags and key.
		addConditionalRecipe(output, new CraftingPredicateBlockTag("jei.terraria.anvil.mythrilororichalcum", TagsTC.Blocks.HARDMODE_ANVIL, TagsTC.Items.HARDMODE_ANVIL), inputs);
	}
	
	public void addBrewingRecipe(ItemStack output, Object... inputs)
	{
		addConditionalRecipe(output, CraftingPredicateAlchemicalStation.INSTANCE, inputs);
	}
	
	public void addTinkerWorkshopRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.TINKERER_WORKSHOP, inputs);
	}
	
	public void addSawmillRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.SAWMILL, inputs);
	}
	
	public void addTableAndChairRecipe(ItemStack output, Object... inputs)
	{
		// Uses its own shared predicate instance rather than a single block or tag.
		addConditionalRecipe(output, CraftingPredicateTableChair.INSTANCE, inputs);
	}
	
	public void addGlassKilnRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.GLASS_KILN, inputs);
	}
	
	public void addSkyMillRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.SKY_MILL, inputs);
	}
	
	public void addLivingLoomRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.LIVING_LOOM, inputs);
	}
	
	public void addLihzahrdFurnaceRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.LIHZAHRD_FURNACE, inputs);
	}
	
	public void addHoneyDispenserRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.HONEY_DISPENSER, inputs);
	}
	
	public void addCookingPotRecipe(ItemStack output, Object... inputs)
	{
		addConditionalRecipe(output, TagsTC.Blocks.COOKING_POTS, TagsTC.Items.COOKING_POTS, inputs);
	}
	
	public void addHeavyWorkBenchRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.HEAVY_WORK_BENCH, inputs);
	}
	
	public void addHeavyWorkBenchAndMistRecipe(ItemStack output, Object... inputs)
	{
		// The heavy work bench predicate is built with an extra -1 argument and passed into
		// CraftingPredicateMist as its inner predicate.
		addConditionalRecipe(output, new CraftingPredicateMist(new CraftingPredicateBlock(BlocksTC.HEAVY_WORK_BENCH, -1)), inputs);
	}
	
	public void addSolidifierRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.SOLIDIFIER, inputs);
	}
	
	public void addSteampunkBoilerRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.STEAMPUNK_BOILER, inputs);
	}
	
	public void addFleshCloningVatRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.SOLIDIFIER, inputs);
	}
	
	public void addBookcaseRecipe(ItemStack output, Object... inputs)
	{
		addConditionalRecipe(output, TagsTC.Blocks.BOOKCASE, TagsTC.Items.BOOKCASE, inputs);
	}
	
	public void addDyeVatRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.DYE_VAT, inputs);
	}
	
	public void addAncientManipulatorRecipe(ItemStack output, Object... inputs)
	{
	}
	
	public void addCrystalBallRecipe(ItemStack output, Object... inputs)
	{
		addRecipe(output, BlocksTC.CRYSTAL_BALL, inputs);
	}
	
	//
	// Fluid requirements
	//
	
	public void addFluidRecipe(ItemStack stack, Fluid fluid, Object... inputs)
	{
		// The water, honey and lava helpers below pass the matching FluidsTC fluid here.
		addConditionalRecipe(stack, new CraftingPredicateFluid(fluid), inputs);
	}
	
	public void addWaterRecipe(ItemStack stack, Object... inputs)
	{
		addFluidRecipe(stack, FluidsTC.WATER, inputs);
	}
	
	public void addHoneyRecipe(ItemStack stack, Object... inputs)
	{
		addFluidRecipe(stack, FluidsTC.HONEY, inputs);
	}
	
	public void addLavaRecipe(ItemStack stack, Object... inputs)
	{
		addFluidRecipe(stack, FluidsTC.LAVA, inputs);
	}
	
	//
	// Shimmer transmutations
	//
	
	public void addShimmerTransmutation(ItemStack output, ItemStack input)
	{
		// Shimmer takes exactly one input stack, passed as the only vararg.
		addConditionalRecipe(output, CraftingPredicateShimmer.INSTANCE, input);
	}
}
