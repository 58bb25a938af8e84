/*
 * Plain IRecipeDataMap holding the manager, type and map passed to its constructor. The map
 * reference is kept as given, so recipes added through onRecipeAdded land in the caller's own map,
 * and changes made by either side are seen by both.
 */
package org.evralor.terraria.api.crafting.base;

import java.util.Map;

import net.minecraft.util.ResourceLocation;

import org.evralor.terraria.api.crafting.RecipeManager;
import org.evralor.terraria.api.crafting.types.IRecipe;
import org.evralor.terraria.api.crafting.types.RecipeType;

public class SimpleRecipeMap<T extends IRecipe>
		implements IRecipeDataMap<T>
{
	protected final RecipeManager manager;
	protected final RecipeType type;
	protected final Map<ResourceLocation, T> recipes;
	
	public SimpleRecipeMap(RecipeManager manager, RecipeType type, Map<ResourceLocation, T> recipes)
	{
		this.manager = manager;
		this.type = type;
		this.recipes = recipes;
	}
	
	@Override
	public RecipeManager getManager()
	{
		return manager;
	}
	
	@Override
	public Map<ResourceLocation, T> getRecipes()
	{
		return recipes;
	}
	
	@Override
	public RecipeType getType()
	{
		return type;
	}
}
