/*
 * A crafting recipe made of counted ingredients, an optional predicate and one output stack. Its
 * NBT read and write share one key layout: RecipeId, Predicate, Output and Ingredients. The nested
 * CraftingRecipeType builds these recipes from NBT and gives each RecipeManager a
 * CraftingRecipeDataMap to index them.
 */
package org.evralor.terraria.api.crafting;

import java.util.Arrays;
import java.util.HashMap;
import java.util.function.Consumer;
import java.util.function.Predicate;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.util.Constants;

import org.evralor.terraria.api.crafting.base.BaseRecipe;
import org.evralor.terraria.api.crafting.base.IRecipeDataMap;
import org.evralor.terraria.api.crafting.crafting.CraftingRecipeDataMap;
import org.evralor.terraria.api.crafting.types.IRecipe;
import org.evralor.terraria.api.crafting.types.RecipeType;
import org.evralor.terraria.init.CraftingPredicatesTC;

public class Recipe
		extends BaseRecipe
{
	public CountableIngredient[] items;
	/**
	 * Null means the recipe has no condition, and canCraftInInventory then always allows it.
	 */
	public ICraftingPredicate predicate;
	public ItemStack output;

	public Recipe(NBTTagCompound nbt)
	{
		this(new ResourceLocation(nbt.func_74779_i("RecipeId")));

		// The Predicate tag is optional, which matches serialize, since that only writes it when a
		// predicate is set.
		if(nbt.func_150297_b("Predicate", Constants.NBT.TAG_COMPOUND))
			predicate = ICraftingPredicate.deserializePredicate(nbt.func_74775_l("Predicate"));
		else predicate = null;

		this.output = new ItemStack(nbt.func_74775_l("Output"));

		NBTTagList list = nbt.func_150295_c("Ingredients", Constants.NBT.TAG_COMPOUND);
		this.items = new CountableIngredient[list.func_74745_c()];
		for(int i = 0; i < list.func_74745_c(); ++i)
			items[i] = CountableIngredient.deserializeNBT(list.func_150305_b(i));
	}

	public Recipe(ResourceLocation id)
	{
		super(Recipe.class, id);
	}

	public RecipeType getType()
	{
		return CraftingPredicatesTC.CRAFTING_RECIPE;
	}

	@Override
	public String toString()
	{
		return "Recipe{Id{" + id + "},Items" + Arrays.toString(items) + ",Output{"
				+ output + "},Predicate{" + (predicate != null ? predicate.serialize() : "null") + "}}";
	}

	public boolean areIngredientsPresent(IInventory inventory)
	{
		return CountableIngredient.containsAll(inventory, items);
	}

	public boolean canCraftInInventory(CraftingContext context)
	{
		return predicate == null || predicate.apply(context);
	}

	/**
	 * Checks, in order, that all ingredients are present and that canOutput accepts the result,
	 * then takes each ingredient and passes the output to the consumer. It returns false without
	 * output when a check fails.
	 */
	public boolean consumeIngredients(IInventory inventory, CraftingContext context, Predicate<ItemStack> canOutput, Consumer<ItemStack> output)
	{
		if(!areIngredientsPresent(inventory))
			return false;

		// Both the caller's check and the emitted result get copies, so the stored output template
		// is never handed out by this method.
		if(!canOutput.test(this.output.func_77946_l()))
			return false;

		for(CountableIngredient ig : items)
		{
			if(!ig.test(inventory))
				return false;

			ig.take(inventory, context, predicate);
		}

		output.accept(this.output.func_77946_l());
		return true;
	}

	@Override
	public NBTTagCompound serialize()
	{
		NBTTagCompound nbt = new NBTTagCompound();

		nbt.func_74778_a("RecipeId", id.toString());

		if(predicate != null)
			nbt.func_74782_a("Predicate", predicate.serialize());

		nbt.func_74782_a("Output", output.serializeNBT());

		NBTTagList list = new NBTTagList();
		// Ingredients are written in array order, which the NBT constructor reads back into the
		// same indices.
		Arrays.stream(items).map(CountableIngredient::serializeNBT).forEach(list::func_74742_a);
		nbt.func_74782_a("Ingredients", list);

		return nbt;
	}

	public static class CraftingRecipeType
			extends RecipeType
	{
		@Override
		public IRecipe deserialize(NBTTagCompound nbt)
		{
			return new Recipe(nbt);
		}

		@Override
		public IRecipeDataMap<?> createDataMap(RecipeManager manager)
		{
			// Each data map starts with its own empty HashMap.
			return new CraftingRecipeDataMap(manager, this, new HashMap<>());
		}
	}
}
