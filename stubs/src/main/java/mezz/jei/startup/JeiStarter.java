// Stand-in for JEI 4 (1.12.2)'s start-up and registries (other mod; keeps what plugins register, draws nothing).
package mezz.jei.startup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import mezz.jei.api.IGuiHelper;
import mezz.jei.api.IJeiHelpers;
import mezz.jei.api.IJeiRuntime;
import mezz.jei.api.IModPlugin;
import mezz.jei.api.IModRegistry;
import mezz.jei.api.IRecipeRegistry;
import mezz.jei.api.gui.IDrawable;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.IIngredients;
import mezz.jei.api.recipe.IRecipeCategory;
import mezz.jei.api.recipe.IRecipeCategoryRegistration;
import mezz.jei.api.recipe.IRecipeWrapper;
import mezz.jei.api.recipe.IRecipeWrapperFactory;

import net.minecraft.client.Minecraft;
import net.minecraft.util.ResourceLocation;

/**
 * Runs the plugins' registration in JEI's order (categories, recipes, runtime) and keeps the
 * categories and recipe wrappers they register.
 */
public class JeiStarter
		implements IModRegistry, IRecipeCategoryRegistration, IJeiHelpers, IGuiHelper, IRecipeRegistry, IJeiRuntime
{
	private final Map<String, IRecipeCategory<?>> categories = new LinkedHashMap<>();
	private final Map<String, List<IRecipeWrapper>> wrappers = new HashMap<>();
	private final Map<Class<?>, Map<String, IRecipeWrapperFactory<?>>> factories = new HashMap<>();
	private final Map<String, List<Object>> pendingRecipes = new LinkedHashMap<>();

	public static JeiStarter start(Collection<? extends IModPlugin> plugins)
	{
		JeiStarter jei = new JeiStarter();
		for(IModPlugin plugin : plugins)
			plugin.registerCategories(jei);
		for(IModPlugin plugin : plugins)
			plugin.register(jei);
		jei.wrapPendingRecipes();
		for(IModPlugin plugin : plugins)
			plugin.onRuntimeAvailable(jei);
		return jei;
	}

	@Override
	public void addRecipeCategories(IRecipeCategory... recipeCategories)
	{
		for(IRecipeCategory<?> category : recipeCategories)
			categories.put(category.getUid(), category);
	}

	@Override
	public IJeiHelpers getJeiHelpers()
	{
		return this;
	}

	@Override
	public IGuiHelper getGuiHelper()
	{
		return this;
	}

	@Override
	public <T> void handleRecipes(Class<T> recipeClass, IRecipeWrapperFactory<T> factory, String recipeCategoryUid)
	{
		factories.computeIfAbsent(recipeClass, c -> new HashMap<>()).put(recipeCategoryUid, factory);
	}

	@Override
	public void addRecipes(Collection<?> recipes, String recipeCategoryUid)
	{
		pendingRecipes.computeIfAbsent(recipeCategoryUid, k -> new ArrayList<>()).addAll(recipes);
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void wrapPendingRecipes()
	{
		for(Map.Entry<String, List<Object>> e : pendingRecipes.entrySet())
			for(Object recipe : e.getValue())
			{
				if(recipe instanceof IRecipeWrapper)
				{
					addRecipe((IRecipeWrapper) recipe, e.getKey());
					continue;
				}
				for(Class<?> c = recipe.getClass(); c != null; c = c.getSuperclass())
				{
					Map<String, IRecipeWrapperFactory<?>> byUid = factories.get(c);
					IRecipeWrapperFactory factory = byUid != null ? byUid.get(e.getKey()) : null;
					if(factory != null)
					{
						addRecipe(factory.getRecipeWrapper(recipe), e.getKey());
						break;
					}
				}
			}
		pendingRecipes.clear();
	}

	@Override
	public IRecipeRegistry getRecipeRegistry()
	{
		return this;
	}

	@Nullable
	@Override
	public IRecipeCategory getRecipeCategory(String recipeCategoryUid)
	{
		return categories.get(recipeCategoryUid);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T extends IRecipeWrapper> List<T> getRecipeWrappers(IRecipeCategory<T> recipeCategory)
	{
		if(recipeCategory == null)
			return new ArrayList<>();
		return new ArrayList<>((List<T>) wrappers.getOrDefault(recipeCategory.getUid(), new ArrayList<>()));
	}

	@Override
	public void addRecipe(IRecipeWrapper recipe, String recipeCategoryUid)
	{
		wrappers.computeIfAbsent(recipeCategoryUid, k -> new ArrayList<>()).add(recipe);
	}

	@Override
	public void removeRecipe(IRecipeWrapper recipe, String recipeCategoryUid)
	{
		List<IRecipeWrapper> list = wrappers.get(recipeCategoryUid);
		if(list != null)
			list.remove(recipe);
	}

	@Override
	public IDrawable createDrawable(ResourceLocation resourceLocation, int u, int v, int width, int height)
	{
		return new IDrawable()
		{
			@Override
			public int getWidth()
			{
				return width;
			}

			@Override
			public int getHeight()
			{
				return height;
			}

			// Draws nothing, unlike the drawables JEI makes, which draw the given region of the
			// texture at the offset.
			@Override
			public void draw(Minecraft minecraft, int xOffset, int yOffset)
			{
			}
		};
	}

	/**
	 * Collects what a recipe wrapper reports as its inputs and outputs.
	 */
	public static class Ingredients
			implements IIngredients
	{
		public final Map<IIngredientType<?>, List<? extends List<?>>> inputs = new HashMap<>();
		public final Map<IIngredientType<?>, Object> outputs = new HashMap<>();

		@Override
		public <T> void setInputLists(IIngredientType<T> ingredientType, List<List<T>> input)
		{
			inputs.put(ingredientType, input);
		}

		@Override
		public <T> void setOutput(IIngredientType<T> ingredientType, T output)
		{
			outputs.put(ingredientType, output);
		}
	}
}
