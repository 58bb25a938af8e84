/*
 * Recipe map that, besides the id map, keeps a reverse index from ingredient stacks to the recipes
 * that use them. onRecipeAdded files each recipe under every stack of every ingredient, and
 * findUses reads that index, creating entries as it goes.
 */
package org.evralor.terraria.api.crafting.crafting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.oredict.OreDictionary;

import org.evralor.terraria.api.crafting.CountableIngredient;
import org.evralor.terraria.api.crafting.Recipe;
import org.evralor.terraria.api.crafting.RecipeManager;
import org.evralor.terraria.api.crafting.base.SimpleRecipeMap;
import org.evralor.terraria.api.crafting.types.RecipeType;

public class CraftingRecipeDataMap
		extends SimpleRecipeMap<Recipe>
{
	/**
	 * Two-level index: first the func_77973_b item, then the func_77952_i integer, leading to a
	 * list of recipes.
	 */
	protected final Map<Item, Map<Integer, List<Recipe>>> MATERIALS = new HashMap<>();
	
	public CraftingRecipeDataMap(RecipeManager manager, RecipeType type, Map<ResourceLocation, Recipe> recipes)
	{
		super(manager, type, recipes);
	}
	
	/**
	 * Returns the live stored list and creates empty map and list entries for keys not seen
	 * before, so callers can append to it; onRecipeAdded relies on this. When func_190926_b is
	 * true, a shared immutable empty list is returned instead and nothing is stored.
	 */
	public List<Recipe> findUses(ItemStack stack)
	{
		if(stack.func_190926_b())
			return Collections.emptyList();
		Map<Integer, List<Recipe>> map = MATERIALS.computeIfAbsent(stack.func_77973_b(), k -> new HashMap<>());
		return map.computeIfAbsent(stack.func_77952_i(), k -> new ArrayList<>());
	}
	
	@Override
	public void onRecipeAdded(Recipe r)
	{
		super.onRecipeAdded(r);
		for(CountableIngredient ingr : r.items)
			for(ItemStack stack : ingr.getItems())
			{
				List<Recipe> sr = findUses(stack);
				// The contains check keeps each recipe once per list when stacks or ingredients
				// share a key.
				if(!sr.contains(r))
					sr.add(r);
				// A copy is given OreDictionary.WILDCARD_VALUE through func_77964_b and looked up
				// again, so the recipe is also filed under that second key while the ingredient's
				// own stack stays unchanged.
				stack = stack.func_77946_l();
				stack.func_77964_b(OreDictionary.WILDCARD_VALUE);
				sr = findUses(stack);
				if(!sr.contains(r))
					sr.add(r);
			}
	}
}
