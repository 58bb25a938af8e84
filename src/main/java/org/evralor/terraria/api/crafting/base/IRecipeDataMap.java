/*
 * Contract for a per-type recipe registry made of a manager, a type and an id-keyed map. The
 * default add stores each recipe by getId, so a repeated id replaces the earlier recipe.
 */
package org.evralor.terraria.api.crafting.base;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.crafting.RecipeManager;
import org.evralor.terraria.api.crafting.types.IRecipe;
import org.evralor.terraria.api.crafting.types.RecipeType;

public interface IRecipeDataMap<T extends IRecipe>
{
	RecipeManager getManager();
	
	Map<ResourceLocation, T> getRecipes();
	
	default void onRecipeAdded(
			T recipe)
	{
		getRecipes().put(recipe.getId(), recipe);
	}
	
	RecipeType getType();
}
